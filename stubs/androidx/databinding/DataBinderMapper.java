// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime is not served): the
// base of every module's generated mapper from a layout id to its binding; DataBindingUtil asks
// each mapper in turn.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on; DataBindingUtil adds them after this one.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
