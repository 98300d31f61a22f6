package com.telvatix.hiinternet;

// View ids that the dialog layouts share, equal to the R.id ones.
public final class DialogIds {
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_message = R.id.dialog_message;
    public static final int dialog_title = R.id.dialog_title;
}
