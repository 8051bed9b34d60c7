/*
 * Opens the donation screen through a jump to its route, then checks that the donors are listed
 * newest first and that the Alipay tip opens a dialog with its text. The WeChat tip saves its QR
 * image as a .jpg under the external storage's pictures folder and shows a toast.
 */
package com.dranefen.android.ui.jz;

import android.os.Environment;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.SchoolTest;
import com.dranefen.android.utils.JumpUrlUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JzActivityTest extends SchoolTest {

    @Test
    public void listsTheDonationsNewestFirstAndShowsTheQrTips() {
        JumpUrlUtils.createJump("/jz/home").start();
        JzActivity jz = next(JzActivity.class);
        shows(jz, "支持一下，越做越好");
        String texts = texts(jz);
        // The names must appear in this order in the joined screen text.
        assertTrue(texts, texts.indexOf("匿名") < texts.indexOf("热心家长") && texts.indexOf("热心家长") < texts.indexOf("小明"));
        jz.findViewById(R.id.rv_zfb).performClick();
        // Polls until the latest dialog shows the tip text.
        until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝扫一扫赞赏吧！！！长按图片即可保存") != null);
    }

    @Test
    public void theWechatTipSavesItsQrCodeToTheGallery() {
        JumpUrlUtils.createJump("/jz/home").start();
        JzActivity jz = next(JzActivity.class);
        jz.findViewById(R.id.rv_wx).performClick();
        // The toast is checked at once, so the save and toast happen during the click.
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles(
                (dir, name) -> name.startsWith("掌上校信的赞赏码") && name.endsWith(".jpg"));
        // Exactly one matching file, and it is not empty.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
