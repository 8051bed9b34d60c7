/*
 * Opens the Umeng share panel for WeChat, Moments, QQ and Qzone. Each content-specific overload
 * turns its item into a title, description, link and thumbnail and passes them to web. web builds
 * a UMWeb, using the app download page when there is no link and the app logo when there is no
 * image. The card then goes to the generic share, which opens the panel with the caller's
 * listener.
 */
package com.dranefen.android.utils;

import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.NewsComment;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间
 */
public class ShareUtils {
    /**
     * 内容没有自己的链接时，分享应用下载页
     */
    private static final String APP_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dranefen.android";

    /**
     * Offers the same four platforms as shareImg; the listener receives the share results.
     */
    public static void share(AppCompatActivity activity, UMWeb web, UMShareListener listener) {
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(listener)
                .open();
    }

    /**
     * Shares a bare image rather than a link card.
     */
    public static void shareImg(AppCompatActivity activity, UMImage image, UMShareListener listener) {
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(listener)
                .open();
    }

    /**
     * 校友圈动态
     */
    public static void share(AppCompatActivity activity, SchoolmateCircle circle, UMShareListener listener) {
        // An empty circle title falls back to the content text, and the first picture, if there is
        // one, becomes the thumbnail.
        String title = TextUtils.isEmpty(circle.schoolmateCircleTitle) ? circle.schoolmateCircleContent : circle.schoolmateCircleTitle;
        String img = circle.schoolmateCircleImg.isEmpty() ? null : circle.schoolmateCircleImg.get(0);
        // Circles carry no link of their own, so the card points to the app download page.
        share(activity, web(activity, APP_URL, title, circle.schoolmateCircleContent, img), listener);
    }

    /**
     * 校友圈评论
     */
    public static void share(AppCompatActivity activity, SchoolmateCircleComment comment, UMShareListener listener) {
        // Without a user the title reads only 的评论, and the thumbnail falls back to the logo.
        String name = comment.user == null ? "" : comment.user.memberNickname;
        String head = comment.user == null ? null : comment.user.memberHeadImgUrl;
        share(activity, web(activity, APP_URL, name + "的评论", comment.schoolmateCircleCommentContent, head), listener);
    }

    /**
     * 资讯评论，链接为所属资讯的分享链接
     */
    public static void share(AppCompatActivity activity, NewsComment comment, UMShareListener listener) {
        String name = comment.newsCommentUserInfo == null ? "" : comment.newsCommentUserInfo.memberNickname;
        String head = comment.newsCommentUserInfo == null ? null : comment.newsCommentUserInfo.memberHeadImgUrl;
        // The comment's shareJumUrl becomes the link; if it is empty, web replaces it with
        // APP_URL.
        share(activity, web(activity, comment.shareJumUrl, name + "的评论", comment.newsCommentContent, head), listener);
    }

    /**
     * 资讯
     */
    public static void share(AppCompatActivity activity, XiaoXinNews news, UMShareListener listener) {
        // The HTML content is converted to plain text for the description.
        String description = news.newsContent == null ? null : Html.fromHtml(news.newsContent).toString();
        // newsImg holds comma-separated names, and only the first is appended to newsImgUrl:
        // "a.jpg,b.jpg" gives newsImgUrl + "a.jpg".
        String img = TextUtils.isEmpty(news.newsImg) ? null : news.newsImgUrl + news.newsImg.split(",")[0];
        share(activity, web(activity, news.shareJumUrl, news.newsTitle, description, img), listener);
    }

    private static UMWeb web(AppCompatActivity activity, String url, String title, String description, String img) {
        // A null or empty url falls back to APP_URL.
        UMWeb web = new UMWeb(TextUtils.isEmpty(url) ? APP_URL : url);
        web.setTitle(title);
        web.setDescription(description);
        // A null or empty image gives the bundled logo as thumbnail; otherwise the string is
        // loaded as an image address.
        web.setThumb(TextUtils.isEmpty(img) ? new UMImage(activity, R.mipmap.icon_logo) : new UMImage(activity, img));
        return web;
    }
}
