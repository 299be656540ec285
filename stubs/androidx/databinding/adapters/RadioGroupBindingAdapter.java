// Stand-in for androidx.databinding.adapters.RadioGroupBindingAdapter (the data binding adapters
// are not served): sets a RadioGroup's checked-change listener, also telling the inverse binding
// listener when one is given.
package androidx.databinding.adapters;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {
    public static void setListeners(RadioGroup view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (listener != null) {
                        listener.onCheckedChanged(group, checkedId);
                    }
                    attrChange.onChange();
                }
            });
        }
    }
}
