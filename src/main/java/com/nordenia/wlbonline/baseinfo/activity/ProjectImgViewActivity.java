/*
 * Displays project pictures passed in the launching intent as a four-column grid. Tapping a cell
 * opens WLBImageBrowseActivity over the URLs of all pictures, starting at the tapped position. An
 * empty list shows a toast instead of the grid.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.adapter.ProjectImgViewAdapter;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import java.util.ArrayList;

/*项目图片*/
public class ProjectImgViewActivity extends BaseModelActivity {
    private RecyclerView recycler_photos;
    private ArrayList<ProjectModel.ProjectOverModel.PicnamesarrayBean> arrayList;

    /**
     * The list travels as a Serializable extra under "arraylist"; no result is returned to the
     * caller.
     */
    public static final void startActivity(Activity activity,
                                           ArrayList<ProjectModel.ProjectOverModel.PicnamesarrayBean> arrayList) {
        Intent intent = new Intent(activity, ProjectImgViewActivity.class);
        intent.putExtra("arraylist", arrayList);
        activity.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_project_img_view);
    }

    @Override
    protected void getPageParam() {
        arrayList = (ArrayList<ProjectModel.ProjectOverModel.PicnamesarrayBean>) getIntent().
                getSerializableExtra("arraylist");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("项目图片");
        recycler_photos = findViewById(R.id.recycler_photos);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initData() {
        initDataByGetInfo();
    }

    /**
     * Any exception here, including a missing "arraylist" extra, is swallowed and leaves the grid
     * empty.
     */
    private void initDataByGetInfo() {
        try {
            if (arrayList.size() < 1) {
                WLBToast.showToast(mContext, "该项目无图片。");
                return;
            }
            // Four columns per row, so 6 pictures fill one full row and two cells of a second row.
            recycler_photos.setLayoutManager(new GridLayoutManager(this, 4));
            ProjectImgViewAdapter photoViewAdapter = new ProjectImgViewAdapter(mContext, arrayList);
            recycler_photos.setAdapter(photoViewAdapter);

            photoViewAdapter.setmOnItemClickListener(new ProjectImgViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {

                    // The URL list is rebuilt on each tap in the same order as the adapter's list,
                    // so the tapped position points at the same picture in the browser.
                    ArrayList<String> picsList = new ArrayList<>();
                    for (ProjectModel.ProjectOverModel.PicnamesarrayBean picnamesarrayBean : arrayList) {
                        picsList.add(picnamesarrayBean.getPicurl());
                    }
                    WLBImageBrowseActivity.start(mContext, picsList, position, true);
                }
            });
        } catch (Exception e) {
        }
    }
}
