/*
 * Binds AddAddressActivity's three edit fields, its district and title texts and its
 * default-address checkbox from source by id. It then attaches click listeners: the back button
 * calls back(), while the district row and the save button both call click(), which tells them
 * apart by id. The three listener views are kept so unbind can detach them. unbind also nulls
 * every bound field and may be called only once.
 */
package com.telteza.lock.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telteza.lock.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View viewBack;
    private View viewDistrictLayout;
    private View viewSave;

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneText'", EditText.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameText'", EditText.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressText'", EditText.class);
        target.districtText = Utils.findRequiredViewAsType(source, R.id.district_text, "field 'districtText'",
                TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'titleText'", TextView.class);
        // Throws if the checkbox id is missing or its view is not a CheckBox.
        target.addressCheckBox = Utils.findRequiredViewAsType(source, R.id.set_default_address_check, "field "
                        + "'addressCheckBox'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.back_img_btn, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });

        // District and save share one handler method; each still gets its own listener and stored
        // view.
        view = Utils.findRequiredView(source, R.id.district_layout, "method 'click'");
        viewDistrictLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.save, "method 'click'");
        viewSave = view;
        // Debouncing drops a tap that arrives before the previous one has finished being handled,
        // which limits duplicate save submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneText = null;
        target.nameText = null;
        target.addressText = null;
        target.districtText = null;
        target.titleText = null;
        target.addressCheckBox = null;

        // Listeners are removed so these views no longer reference the activity through them.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDistrictLayout.setOnClickListener(null);
        viewDistrictLayout = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
