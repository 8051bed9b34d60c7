package com.dranefen.android.ui.account.widget;

import android.text.TextWatcher;
import android.widget.EditText;

import com.dranefen.android.ui.account.fomater.CharFilterFormatter;
import com.dranefen.android.ui.account.fomater.DivisionFormatter;
import com.dranefen.android.ui.account.fomater.TextAutoFormatter;

/**
 * 手机号输入框格式化：把输入框里的号码显示成 "138 1234 5678" 的 3-4-4 分组
 * The text of the EditText keeps the spaces; callers strip them when they read the number.
 */
public class MobileDivideEditText {

    private static final String MOBILE_PATTERN = "ddd dddd dddd";

    private EditText mEditText;

    public MobileDivideEditText(EditText editText) {
        mEditText = editText;
        // Spaces are removed first, then put back at the pattern's places; digits past the
        // eleventh are dropped.
        TextAutoFormatter formatter = new TextAutoFormatter(editText);
        formatter.addFormater(new CharFilterFormatter(new char[]{' '}));
        formatter.addFormater(new DivisionFormatter(MOBILE_PATTERN));
        formatter.auto();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }
}
