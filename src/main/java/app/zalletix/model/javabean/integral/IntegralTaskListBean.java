/*
 * The task list answer: each PointNumTask gives a task's title, the points it sends, its type and
 * a completion flag, and pointsReward is one value for the whole list.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

/**
 * The points tasks (积分任务) and the points an invited friend's download brings.
 */
public class IntegralTaskListBean implements Serializable {

    private List<PointNumTask> pointNumTaskList;
    private int pointsReward;

    public List<PointNumTask> getPointNumTaskList() {
        return pointNumTaskList;
    }

    public int getPointsReward() {
        return pointsReward;
    }

    /** taskType: 0 签到, 1 完善资料, 2 邀请好友, 3/5 购物, 4 评价, 6 门店资讯. */
    public static class PointNumTask implements Serializable {
        private String title;
        private String subTitle;
        private int sendPointNum;
        /**
         * Types 3 and 5 both mean shopping, so code that switches on the type must handle both.
         */
        private int taskType;
        /**
         * An int flag, so compare it with a value rather than test it as a boolean.
         */
        private int isCompleted;
        private String picUrl;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getSendPointNum() {
            return sendPointNum;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
