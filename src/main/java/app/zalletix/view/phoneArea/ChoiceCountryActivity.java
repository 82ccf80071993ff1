/*
 * Builds a one-column list from two string arrays read from resources, country names and area
 * codes. The rows are paired by index, so row i shows names[i] with "+" and areaCodes[i]. A tap
 * puts the pair at the tapped position into the result Intent and finishes the screen. The caller
 * reads the pair in onActivityResult. Both arrays must be the same length and in the same order,
 * or rows get the wrong code or an index error.
 */
package app.zalletix.view.phoneArea;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import app.zalletix.R;
import app.zalletix.base.BaseActivity;

/**
 * Lists the countries a phone number may belong to (res/values/arrays_login.xml). A tap returns the
 * country's name and area code to the caller (extras "CountryName" and "AreaCode", RESULT_OK).
 */
public class ChoiceCountryActivity extends BaseActivity {

    /**
     * Kept as a field so the row binder and the click listener read the same array that initView
     * loaded.
     */
    private String[] areaCodes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_country;
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        getToolbarHelper().initToolbar(toolbar, true);
        setToolbarTitle(toolbar, "选择国家和地区");
    }

    @Override
    protected void initView() {
        final String[] names = getResources().getStringArray(R.array.country_names);
        areaCodes = getResources().getStringArray(R.array.country_area_codes);
        RecyclerView list = findViewById(R.id.choice_country_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_choice_country, Arrays.asList(names)) {
            @Override
            protected void convert(BaseViewHolder holder, String name) {
                holder.setText(R.id.item_country_name_tv, name);
                // The code is looked up by the row's layout position rather than passed in with
                // the name, which is why the two arrays must line up one to one.
                holder.setText(R.id.item_country_code_tv, "+" + areaCodes[holder.getLayoutPosition()]);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The position given to the listener indexes both arrays. For example, position 3
                // returns names[3] with areaCodes[3], without the "+" the row shows.
                data.putExtra("CountryName", names[position]);
                data.putExtra("AreaCode", areaCodes[position]);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        list.setAdapter(adapter);
    }
}
