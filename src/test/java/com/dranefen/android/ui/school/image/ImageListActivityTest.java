/*
 * Opens the gallery from the detail page's logo. It checks that selecting the 图书馆 tab narrows the
 * grid from two pictures to one, then opens that picture in the viewer, which shows its caption.
 */
package com.dranefen.android.ui.school.image;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.dranefen.android.R;
import com.dranefen.android.common.photo.PictureListActivity;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.SchoolTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ImageListActivityTest extends SchoolTest {

    @Test
    public void aTabNarrowsTheGalleryAndAPictureOpensInTheViewer() {
        SchoolDetailActivity detail = openDetail("1001");
        detail.findViewById(R.id.iv_school_logo).performClick();
        ImageListActivity images = next(ImageListActivity.class);
        RecyclerView grid = images.findViewById(R.id.rv_img);
        // The adapter is set only after loading, so the wait checks for it before counting the two
        // pictures of the full gallery.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        TabLayout tabs = images.findViewById(R.id.tb_menu);
        assertEquals("图书馆", tabs.getTabAt(2).getText().toString());
        // Tab index 2 is 图书馆, and selecting it leaves one picture in the adapter.
        tabs.getTabAt(2).select();
        until(() -> grid.getAdapter().getItemCount() == 1);
        // The adapter count can change before the grid lays out a child, so the test waits for the
        // child view before clicking its image.
        until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        PictureListActivity viewer = next(PictureListActivity.class);
        shows(viewer, "主图书馆");
    }
}
