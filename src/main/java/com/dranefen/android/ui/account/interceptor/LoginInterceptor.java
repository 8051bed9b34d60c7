/*
 * Routing interceptor that lets a fixed set of ARouter paths through only when MemoryCatch reports
 * a logged-in user. Blocked navigation is interrupted and the login route is opened instead. Every
 * other path, and any guarded path while logged in, continues unchanged.
 */
package com.dranefen.android.ui.account.interceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.storage.MemoryCatch;

@Interceptor(priority = 5)
public class LoginInterceptor implements IInterceptor{

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Exact string match on the full path, so a new guarded route must be added to this list;
        // a path that differs in case or has a trailing slash passes through.
        if(postcard.getPath().equals("/schoolmate/writerComment") ||
                postcard.getPath().equals("/account/msg") ||
                postcard.getPath().equals("/school/schoolmate/write") ||
                postcard.getPath().equals("/integral/main") ||
                postcard.getPath().equals("/integral/cash") ||
                postcard.getPath().equals("/task/list") ||
                postcard.getPath().equals("/common/writer")){
            if(!MemoryCatch.getInstance().isLogin()){
                // Interrupts with a null cause before opening the login route, so the original
                // navigation is dropped, not resumed after login.
                callback.onInterrupt(null);
                ARouter.getInstance().build("/account/login").navigation();
            }else {
                callback.onContinue(postcard);
            }
        }else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        Log.e("testService", LoginInterceptor.class.getName() + " has init.");
    }
}
