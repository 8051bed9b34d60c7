/*
 * Rewrites a text view's content through a chain of IFormatter steps each time its text changes,
 * and keeps the cursor near where the user typed. The watcher detaches itself around each rewrite
 * so that its own setText does not re-enter it. getFormatedText can also be called directly to
 * read the formatted value without changing the view.
 */
package com.dranefen.android.ui.account.fomater;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本自动格式化的管理类
 * 多个格式化器按照添加的顺序依次执行
 */
public class TextAutoFormatter implements TextWatcher {

    /**
     * 需要格式化的文本框
     */
    private TextView mText;

    /**
     * 字符串格式化器
     */
    private List<IFormatter> mFormaters;

    /**
     * 保存的上一次的内容
     */
    private String mContentText;

    public TextAutoFormatter(TextView text) {
        mText = text;
        mFormaters = new ArrayList<>();
    }


    /**
     * 向格式化器队列中添加一个格式化器, 添加的顺序, 代表格式化的顺序
     * @param formater
     */
    public void addFormater(IFormatter formater) {
        mFormaters.add(formater);
    }

    /**
     * 开始格式化
     */
    public void auto() {
        mText.addTextChangedListener(this);
    }


    /**
     * 停止格式化
     */
    public void stop() {
        mText.removeTextChangedListener(this);
    }


    /**
     * 格式化文本框里面的内容, 并及时刷新输入框里面的文本
     */
    private void format() {
        int selectionIndex = 0;

        if (mText instanceof EditText) {
            selectionIndex = ((EditText) mText).getSelectionEnd();
        }

        String result = getFormatedText();
        if (!result.equals(mContentText)) {
            // Moves the cursor by the change in length: typing "1381" with the cursor at 4,
            // formatted to "138 1", puts it at 5. mContentText starts null, so the first pass
            // always adjusts.
            selectionIndex += result.length() - mText.getText().length();
        }

        mContentText = result;
        mText.setText(result);

        if (mText instanceof EditText) {
            // Clamped to the text bounds because setSelection rejects positions outside the text.
            if (selectionIndex < 0) {
                selectionIndex = 0;
            }

            if (selectionIndex > mText.getText().length()) {
                selectionIndex = mText.getText().length();
            }

            ((EditText) mText).setSelection(selectionIndex);
        }
    }

    /**
     * 获取格式化后的文本
     */
    public String getFormatedText() {
        String value = mText.getText().toString();

        for (IFormatter temp: mFormaters) {
            value = temp.format(value);
        }
        return value;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without detaching first, the setText inside format would call this method again without
        // end.
        stop();
        format();
        auto();
    }
}
