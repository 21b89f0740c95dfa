package com.evvaren.frulttreez.widget.tag;

/**
 * Told which tag of a FlowTagLayout was tapped and whether it is now checked.
 */
public interface OnTagSelectListener {
    /**
     * position is the adapter position. FlowTagLayout only ever passes true for isChecked.
     */
    void onItemSelect(FlowTagLayout parent, int position, boolean isChecked);
}
