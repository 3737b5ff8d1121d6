// Stand-in for Android-PickerView 4 com.bigkoo.pickerview.listener.OnOptionsSelectListener: the options confirmed in the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
