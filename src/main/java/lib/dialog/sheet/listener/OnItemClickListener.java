package lib.dialog.sheet.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of an ActionSheetDialog was picked; position is the row's index in the items.
 */
public interface OnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
