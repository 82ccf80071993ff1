/*
 * One page of records; type says which kind of exchange the list holds, and total, kept as text,
 * counts all the records.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * One page of exchange records: type 0 points exchanges, 1 points+money exchanges.
 */
public class ExchangeRecordList implements Serializable {

    private int type;
    private String total;
    private List<ExchageRecordBean> pointExchageList;

    public int getType() {
        return type;
    }

    public String getTotal() {
        return total;
    }

    public List<ExchageRecordBean> getPointExchageList() {
        return pointExchageList;
    }
}
