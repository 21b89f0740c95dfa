// Stand-in for the wheel picker library's SinglePicker (cn.addapp.pickers, not served): a single-choice
// AlertDialog instead of a wheel. It honours the selected index, text size, label and the selected /
// unselected text colours; the wheel-only looks (loop, lines, shadow, wheel mode, weights) are kept
// but have nothing to draw. "确定" reports the checked item to OnItemPickListener.onItemPicked.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each row's text with String.valueOf(item), or the item followed by the label, and resets
 * a selected index outside the list to 0. It then shows the texts as single-choice rows in an
 * AlertDialog rather than the library's wheel. Tapping a row moves selectedIndex and redraws the
 * rows, so the selected colour follows the tap. Only the positive button calls the listener, with
 * that index and its item.
 */
public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> onItemPickListener;
    private int selectedIndex;
    private int textSize = 16;
    private String label;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = 0xFF999999;
    private boolean canLoop;
    private boolean lineVisible;
    private boolean shadowVisible;
    private boolean wheelModeEnable;
    private boolean weightEnable;
    private float weightWidth;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setWeightWidth(float weightWidth) {
        this.weightWidth = weightWidth;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(label == null ? String.valueOf(item) : item + label);
        }
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.select_dialog_singlechoice, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                view.setTextColor(position == selectedIndex ? selectedTextColor : unSelectedTextColor);
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, selectedIndex, (d, which) -> {
                    selectedIndex = which;
                    adapter.notifyDataSetChanged();
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (onItemPickListener != null && !items.isEmpty()) {
                        onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                    }
                })
                .create();
        dialog.show();
    }
}
