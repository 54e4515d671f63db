/*
 * Binds the single TextView of AskedQuestionActivity by id and sets it to null on unbind. A second
 * unbind throws IllegalStateException because target has already been cleared.
 */
package com.priroto.ldpt.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroto.ldpt.R;

public class AskedQuestionActivity_ViewBinding implements Unbinder {
    private AskedQuestionActivity target;

    public AskedQuestionActivity_ViewBinding(AskedQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AskedQuestionActivity_ViewBinding(AskedQuestionActivity target, View source) {
        this.target = target;

        target.tx_ask_questions = Utils.findRequiredViewAsType(source, R.id.tx_ask_questions, "field 'tx_ask_questions'", TextView.class);
    }

    @Override
    public void unbind() {
        AskedQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what turns a repeated unbind into the exception above.
        this.target = null;

        target.tx_ask_questions = null;
    }
}
