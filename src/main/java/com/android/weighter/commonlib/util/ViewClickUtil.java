/*
 * Throttles repeated clicks per view and hides the soft keyboard. checkClickInterval keeps the
 * time of each view's last accepted click in a static SparseArray keyed by the view's hash code. A
 * new click is accepted only once the interval has passed.
 */
package com.android.weighter.commonlib.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.TimeUnit;

/**
 * description : View点击工具类
 */

public final class ViewClickUtil {

    //过短时间内按钮多次点击的点击时间缓存
    private static final SparseArray<Long> clickTimes = new SparseArray<>();

    /**
     * 检查View是否被短时间内多次点击
     * @param target 被点击的View
     * @param timeUnit 时间单位
     * @return 是否是可以点击：true-正常点击，false-短时间内多次被点击
     */
    public static boolean checkClickInterval(final View target , final TimeUnit timeUnit){
        // A null target counts as a normal click.
        if (target == null){
            return true;
        }
        long value = 500;//500毫秒
        if (value <= 0){
            //时间数字不大于0，则不进行判断
            return true;
        }
        boolean canAction = false;
        Long timeStamp = clickTimes.get(target.hashCode());
        if(timeStamp == null){
            canAction = true;
            // The first click on a view is always accepted and starts its timer.
            clickTimes.put(target.hashCode() , System.currentTimeMillis());
        } else{
            long max = timeUnit.convert(value , timeUnit);
            long elapsed = System.currentTimeMillis() - timeStamp;
            // Rejected clicks do not refresh the stored time: with the 500 ms interval, clicks at
            // 0, 300 and 600 ms give true, false, true.
            if (elapsed >= max){
                //如果当前的时间差大于最大值，则认为是在正常的点击
                canAction = true;
                //点击之后记下这次点击的时间
                clickTimes.put(target.hashCode() , System.currentTimeMillis());
            }
        }
        return canAction;
    }


    /**
     * Hides the soft input keyboard
     * @param inputView The view we give focus to when closing the keyboard
     */
    public static void hideKeyboard(View inputView) {
        if (inputView == null) {
            return;
        }
        try {
            final InputMethodManager inputMethodManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 puts no condition on the hide, for the window that holds the view.
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
