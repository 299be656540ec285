/*
 * Connects an AddBackgroundColorActivity to its layout: it fills the activity's widget fields and
 * routes clicks on eight views to the activity's handler methods. The constructor runs every
 * lookup and listener setup in one pass, so any missing or mistyped view makes the whole binding
 * fail. Views that carry a listener are also kept in private fields of this binding, because
 * unbind must remove those listeners as well as null the activity's fields. Both page-range radio
 * buttons share one handler, as do both background-type radio buttons, and each handler receives
 * the clicked button so it can tell the two apart.
 */
package com.ixrerel.pdfutility.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerel.pdfutility.R;

public class AddBackgroundColorActivity_ViewBinding<T extends AddBackgroundColorActivity> implements Unbinder {
    protected T target;

    /**
     * Views with click listeners, held here only so unbind can detach the listeners; they are
     * separate from the activity's own fields.
     */
    private View btSelectFileView;
    private View rbAllPagesView;
    private View rbSpecificPagesView;
    private View rbBackgrounTypeColorView;
    private View rbBackgrounTypeImageView;
    private View fabApplyBackgroundView;
    private View flSelectBackgroundImageView;
    private View flSelectBackgroundColorView;

    /**
     * The target is final because the anonymous click listeners below capture it and call its
     * methods.
     */
    public AddBackgroundColorActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The view is looked up once, then cast to Button for the field, and the same object gets
        // the click listener, so field and listener always refer to one widget.
        view = finder.findRequiredView(source, R.id.btnSelectFile, "field \'btSelectFile\' and method \'OnSelectFileClick\'");
        target.btSelectFile = finder.castView(view, R.id.btnSelectFile, "field \'btSelectFile\'", Button.class);
        btSelectFileView = view;
        // The debouncing listener drops a further click that arrives before it re-enables itself
        // on the main thread, so a rapid double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectFileClick();
            }
        });
        target.tvSelectedFile = finder.findRequiredViewAsType(source, R.id.tvSelectedFileLocation, "field \'tvSelectedFile\'", TextView.class);
        target.ivBackgroundImage = finder.findRequiredViewAsType(source, R.id.ivBackgroundImage, "field \'ivBackgroundImage\'", ImageView.class);
        target.tvBrowseImage = finder.findRequiredViewAsType(source, R.id.tvBrowseImage, "field \'tvBrowseImage\'", TextView.class);
        target.tvBrowseColor = finder.findRequiredViewAsType(source, R.id.tvBrowseColor, "field \'tvBrowseColor\'", TextView.class);
        target.llBackgroundImage = finder.findRequiredViewAsType(source, R.id.llBackgroundImage, "field \'llBackgroundImage\'", LinearLayout.class);
        target.llBackgroundColor = finder.findRequiredViewAsType(source, R.id.llBackgroundColor, "field \'llBackgroundColor\'", LinearLayout.class);
        // rbAllPages and rbSpecificPages are bound to the same handler; only the argument passed
        // in tells which button was clicked.
        view = finder.findRequiredView(source, R.id.rbAllPages, "field \'rbAllPages\' and method \'OnPageSelectionCheckedListener\'");
        target.rbAllPages = finder.castView(view, R.id.rbAllPages, "field \'rbAllPages\'", RadioButton.class);
        rbAllPagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to CompoundButton before it is passed on; if the cast
                // fails, the finder throws an error that names the doClick and
                // OnPageSelectionCheckedListener arguments.
                target.OnPageSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0,
                        "OnPageSelectionCheckedListener", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.rbSpecificPages, "field \'rbSpecificPages\' and method \'OnPageSelectionCheckedListener\'");
        target.rbSpecificPages = finder.castView(view, R.id.rbSpecificPages, "field \'rbSpecificPages\'", RadioButton.class);
        rbSpecificPagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnPageSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0,
                        "OnPageSelectionCheckedListener", 0));
            }
        });
        // The two background-type radio buttons follow the same pattern as the page-range pair,
        // sharing OnBackgroundTypeSelectionCheckedListener.
        view = finder.findRequiredView(source, R.id.rbBackgrounTypeColor, "field \'rbBackgrounTypeColor\' and method \'OnBackgroundTypeSelectionCheckedListener\'");
        target.rbBackgrounTypeColor = finder.castView(view, R.id.rbBackgrounTypeColor, "field \'rbBackgrounTypeColor\'", RadioButton.class);
        rbBackgrounTypeColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBackgroundTypeSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0,
                        "OnBackgroundTypeSelectionCheckedListener", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.rbBackgrounTypeImage, "field \'rbBackgrounTypeImage\' and method \'OnBackgroundTypeSelectionCheckedListener\'");
        target.rbBackgrounTypeImage = finder.castView(view, R.id.rbBackgrounTypeImage, "field \'rbBackgrounTypeImage\'", RadioButton.class);
        rbBackgrounTypeImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBackgroundTypeSelectionCheckedListener(finder.<CompoundButton>castParam(p0, "doClick", 0,
                        "OnBackgroundTypeSelectionCheckedListener", 0));
            }
        });
        target.tilWatermarkAt = finder.findRequiredViewAsType(source, R.id.textInputLayoutWatermarkAt, "field \'tilWatermarkAt\'", TextInputLayout.class);
        target.etWatermarkAt = finder.findRequiredViewAsType(source, R.id.etWatermarkAt, "field \'etWatermarkAt\'", EditText.class);
        // The floating button is stored in a field and also starts OnApplyBackgroundClick, so the
        // activity can change it and react to it.
        view = finder.findRequiredView(source, R.id.fabApplyBackground, "field \'fabApplyBackground\' and method \'OnApplyBackgroundClick\'");
        target.fabApplyBackground = finder.castView(view, R.id.fabApplyBackground, "field \'fabApplyBackground\'", FloatingActionButton.class);
        fabApplyBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnApplyBackgroundClick();
            }
        });
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        // This container only receives a click listener; the activity has no field for it, so the
        // view is kept only in this binding.
        view = finder.findRequiredView(source, R.id.flSelectBackgroundImage, "method \'OnSelectImageClick\'");
        flSelectBackgroundImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectImageClick();
            }
        });
        // Like the image container above, the color container is bound only for
        // OnSelectColorClick.
        view = finder.findRequiredView(source, R.id.flSelectBackgroundColor, "method \'OnSelectColorClick\'");
        flSelectBackgroundColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnSelectColorClick();
            }
        });
    }

    /**
     * Unbinding twice throws, because the first call sets target to null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btSelectFile = null;
        target.tvSelectedFile = null;
        target.ivBackgroundImage = null;
        target.tvBrowseImage = null;
        target.tvBrowseColor = null;
        target.llBackgroundImage = null;
        target.llBackgroundColor = null;
        target.rbAllPages = null;
        target.rbSpecificPages = null;
        target.rbBackgrounTypeColor = null;
        target.rbBackgrounTypeImage = null;
        target.tilWatermarkAt = null;
        target.etWatermarkAt = null;
        target.fabApplyBackground = null;
        target.toolbar = null;

        // Listeners are removed before the references are dropped; otherwise a view that is still
        // alive would keep calling handlers on the activity through the captured target.
        btSelectFileView.setOnClickListener(null);
        btSelectFileView = null;
        rbAllPagesView.setOnClickListener(null);
        rbAllPagesView = null;
        rbSpecificPagesView.setOnClickListener(null);
        rbSpecificPagesView = null;
        rbBackgrounTypeColorView.setOnClickListener(null);
        rbBackgrounTypeColorView = null;
        rbBackgrounTypeImageView.setOnClickListener(null);
        rbBackgrounTypeImageView = null;
        fabApplyBackgroundView.setOnClickListener(null);
        fabApplyBackgroundView = null;
        flSelectBackgroundImageView.setOnClickListener(null);
        flSelectBackgroundImageView = null;
        flSelectBackgroundColorView.setOnClickListener(null);
        flSelectBackgroundColorView = null;

        // Clearing target last marks the binding as used up, and the null check at the top of
        // unbind depends on it.
        this.target = null;
    }
}
