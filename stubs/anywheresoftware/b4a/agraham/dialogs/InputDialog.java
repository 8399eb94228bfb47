// Stand-in for the B4A input dialogs library, written from its callers: modal text, date and number input dialogs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Locale;

/**
 * Show blocks until a button is pressed and returns Android's code for it: positive -1, negative -2,
 * cancel (the neutral button) -3, which is also the answer when the dialog is closed unanswered.
 * An empty button text leaves that button out.
 */
public class InputDialog {
    public final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
    private String hint = "", input = "";
    private Integer hintColor;
    private int inputType = InputType.TYPE_CLASS_TEXT, response;
    private boolean passwordMode;

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(int color) {
        hintColor = color;
    }

    /** An android.text.InputType value. */
    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }

    public int getResponse() {
        return response;
    }

    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Object icon) {
        Activity a = ba.activityBA().activity;
        EditText edit = new EditText(a);
        edit.setInputType(inputType);
        if (passwordMode)
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edit.setHint(hint);
        if (hintColor != null)
            edit.setHintTextColor(hintColor);
        edit.setText(input);
        response = show(a, message, title, positive, cancel, negative, (Bitmap) icon, edit);
        input = edit.getText().toString();
        return response;
    }

    private static int show(Activity a, String message, String title, String positive, String cancel, String negative, Bitmap icon, View content) {
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setView(content);
        if (message.length() > 0)
            b.setMessage(message);
        return new Msgbox.Answer().ask(b, icon, positive, cancel, negative);
    }

    /** A date, month 1-12, picked with a DatePicker. */
    public static class DateDialog {
        private int year, month, dayOfMonth, response;

        public void setYear(int year) {
            this.year = year;
        }

        public int getYear() {
            return year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getMonth() {
            return month;
        }

        public void setDayOfMonth(int dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public int getResponse() {
            return response;
        }

        public void Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Activity a = ba.activityBA().activity;
            DatePicker picker = new DatePicker(a);
            picker.updateDate(year, month - 1, dayOfMonth);
            response = show(a, message, title, positive, cancel, negative, icon, picker);
            year = picker.getYear();
            month = picker.getMonth() + 1;
            dayOfMonth = picker.getDayOfMonth();
        }
    }

    /**
     * A number of at most Digits digits, Decimal of them after the decimal character. It is held
     * as a whole number: 12.50 with two decimals is 1250.
     */
    public static class NumberDialog {
        private int digits, decimal, number, response;
        private char decimalChar = '.';
        private boolean showSign;

        public void setDigits(int digits) {
            this.digits = digits;
        }

        public void setDecimal(int decimal) {
            this.decimal = decimal;
        }

        public int getDecimal() {
            return decimal;
        }

        public void setDecimalChar(char decimalChar) {
            this.decimalChar = decimalChar;
        }

        /** Whether the number may be negative. */
        public void setShowSign(boolean showSign) {
            this.showSign = showSign;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getNumber() {
            return number;
        }

        public int getResponse() {
            return response;
        }

        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Activity a = ba.activityBA().activity;
            double scale = Math.pow(10, decimal);
            EditText edit = new EditText(a);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | (showSign ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0)
                    | (decimal > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
            edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(digits + (decimal > 0 ? 1 : 0) + (showSign ? 1 : 0))});
            edit.setText(String.format(Locale.US, "%." + decimal + "f", number / scale).replace('.', decimalChar));
            response = show(a, "", title, positive, cancel, negative, icon, edit);
            if (response == DialogInterface.BUTTON_POSITIVE) {
                String text = edit.getText().toString().replace(decimalChar, '.');
                number = text.isEmpty() ? 0 : (int) Math.round(Double.parseDouble(text) * scale);
            }
            return response;
        }
    }
}
