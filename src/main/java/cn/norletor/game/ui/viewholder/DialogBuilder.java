/*
 * AlertDialog builder subclass whose constructor is protected, so only subclasses or this package
 * can create it.
 */
package cn.norletor.game.ui.viewholder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {

    protected DialogBuilder(Context context) {
        //父类有参数，子类也要加一个才能编过
        super(context);
    }
}
