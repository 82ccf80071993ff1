/*
 * Shows the points tasks in a single list: the toolbar is found in setupToolbar, the list and
 * adapter are built in initView, which then fires one request whose answer fills the adapter. Only
 * a successful, non-null answer on a live screen changes the list.
 */
package app.zalletix.view.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.BaseActivity;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;

/**
 * 积分任务 (opened from the points home): the server's points tasks, each row and button starting what
 * IntegralTaskAdapter says; the invite reward goes into the invite share's tip.
 */
public class IntegralTaskActivity extends BaseActivity {

    /**
     * Assigned only in setupToolbar, so that must have run before initView uses it for the title.
     */
    private Toolbar toolbar;
    /**
     * Created in initView before the request starts, so the answer callback always finds it set.
     */
    private IntegralTaskAdapter taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_task;
    }

    @Override
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        getToolbarHelper().initToolbar(toolbar, true);
    }

    @Override
    protected void initView() {
        setToolbarTitle(toolbar, "积分任务");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new IntegralTaskAdapter(R.layout.item_integral_task, this);
        recyclerView.setAdapter(taskAdapter);
        // Loaded once per initView; nothing here reloads the tasks later.
        loadTasks();
    }

    private void loadTasks() {
        RequestApi.getInstance().getPointTasks(new HttpCallback(this, true, false) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                // A null bean, an answer arriving after the activity began finishing, and any
                // failure all leave the list as it was.
                IntegralTaskListBean bean = JsonUtils.getInstance().fromJson(response.getResult(), IntegralTaskListBean.class);
                if (bean != null && !isFinishing()) {
                    // The reward is set before the rows so rows bound by setNewData already have
                    // it for the invite share's tip.
                    taskAdapter.setPointsReward(bean.getPointsReward());
                    taskAdapter.setNewData(bean.getPointNumTaskList());
                }
            }
        });
    }
}
