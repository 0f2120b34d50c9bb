/*
 * Builds a custom numeric keypad over four text fields (password, CVV2, card year and card month)
 * and routes each on-screen key press into whichever field is active. A tap listener and a focus
 * listener on each field record the active field in focusedField, recolor the four fields so only
 * the active one is highlighted, disable just that field, and, while autoScroll is on, post a
 * scroll of the shared ScrollHolder.scrollView to its bottom. onClick reads focusedField to pick
 * the target field. It then appends the pressed digit, clears the field or deletes its last
 * character, and moves focus on once the field reaches its length. Public getters, setters and
 * visibility toggles let the hosting screen read the input and show or hide parts of the layout.
 */
package ir.normebex.mpl.pecpayment.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.AppResources;

/**
 * T9 helper For Keyboard and Return All Input
 */

public class KeyboardView extends FrameLayout implements View.OnClickListener {

    /**
     * Private values For View
     */
    private EditText passwordField;      //Password Edit Field
    /**
     * The four EditText references are looked up once in initViews and then shared by every
     * listener and public method below.
     */
    private EditText cvv2Field;         //CVV2 Field
    private EditText yearField;         //Card Year Field
    private EditText monthField;        //Card Month Field
    private TableLayout keyboard;        //Keyboard Self
    private LinearLayout content;       //ContentView
    private TextView separator;         //Expire Date Separator

    /**
     * Private Values For Keyboard View
     */
    private int scrollDelay = 700;
    /**
     * All eight field listeners read this flag before posting their scroll. Only setKeyboardForCTC
     * changes it (to false), and nothing here sets it back to true.
     */
    private boolean autoScroll = true;  //Is Auto Scroll Enabled
    /**
     * Values are 0 (none yet), 1 password, 2 CVV2, 3 year and 4 month. The listeners are the only
     * writers and onClick is the only reader, so key presses do nothing until a field has been
     * tapped or focused.
     */
    private int focusedField = 0;       //Current Focused Edit Text
    /**
     * Index i holds the digit i. The same entry supplies both the key's label and the text
     * appended by onClick, so the two always match.
     */
    private ArrayList<Integer> digits = new ArrayList<Integer>(); //Keyboard Keys

    //Constructor with Context
    public KeyboardView(Context context) {

        // Every constructor follows the same order: super, then inflate into this FrameLayout,
        // then initViews.
        super(context);

        //Add Keyboard View to Current FrameLayout
        inflate(getContext(), AppResources.layout.keyboard, this);

        // initViews must run after inflate, because its findViewById lookups search the children
        // that inflate just attached. Without them the lookups return null and the first listener
        // registration throws.
        initViews();

    }

    //Constructor with Context,Attributes
    public KeyboardView(Context context, AttributeSet attrs) {

        super(context, attrs);

        //Add Keyboard View to Current FrameLayout
        inflate(getContext(), AppResources.layout.keyboard, this);

        // Same inflate-then-initViews order as the one-argument constructor.
        initViews();

    }

    //Constructor with Context,Attributes,DefStyles
    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        //Add Keyboard View to Current FrameLayout
        inflate(getContext(), AppResources.layout.keyboard, this);

        // Same inflate-then-initViews order as the one-argument constructor.
        initViews();

    }

    //Initial All Components
    private void initViews() {

        //Add Digits To ArrayList
        digits.add(0);
        // The digits are added in order so that the index equals the digit. All ten must be
        // present before the key-label loop at the end of this method calls get(0) through get(9),
        // or get throws IndexOutOfBoundsException.
        digits.add(1);
        digits.add(2);
        digits.add(3);
        digits.add(4);
        digits.add(5);
        digits.add(6);
        digits.add(7);
        digits.add(8);
        digits.add(9);

        //Initial Password
        passwordField = (EditText) findViewById(AppResources.ViewIds.password_field);

        //Initial Keyboard Layout
        keyboard = (TableLayout) findViewById(AppResources.ViewIds.keyboard);

        //Initial CVV
        cvv2Field = (EditText) findViewById(AppResources.ViewIds.cvv2_field);

        //Initial Year
        yearField = (EditText) findViewById(AppResources.ViewIds.year_field);

        //Initial Month
        monthField = (EditText) findViewById(AppResources.ViewIds.month_field);

        //Initial Separator
        separator = (TextView) findViewById(AppResources.ViewIds.seprator);

        //Initial ContentView
        content = (LinearLayout) findViewById(AppResources.ViewIds.content);

        // Local class that serves both as the password field's focus listener and as the Runnable
        // it posts. Because of this, the same object carries the activation steps and the deferred
        // scroll.
        final class PasswordFocusListener implements OnFocusChangeListener, Runnable {
            /**
             * Explicit back-reference to the view, so the listener can reach its private fields
             * and its focusedField.
             */
            private KeyboardView outer;

            PasswordFocusListener(KeyboardView outer) {
                this.outer = outer;
            }

            /**
             * hasFocus is not read, so these steps run on every focus change of the password
             * field. When focus moves between fields, the active state is whatever the last
             * listener to run leaves behind.
             */
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {

                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                // Both hint and text colors of the three other fields are reset, so a field that
                // was active before loses its highlight.
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Text To Gray
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.passwordField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.passwordField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Password
                outer.focusedField = 1;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // post queues run() on the scroll view's message queue, so the scroll happens
                    // after this handler returns and not in the middle of the focus event.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editables
                outer.passwordField.setEnabled(false);
                // The active field is disabled and the other three are enabled. A disabled view
                // ignores taps, so tapping one of the enabled fields is how the user switches
                // targets; the keypad, not the field, supplies the input.
                outer.cvv2Field.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            /**
             * Scrolls vertically to the scroll view's bottom edge. ScrollView clamps scrollTo to
             * its scroll range, so this lands at or near the end of the content.
             */
            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Each listener gets this view as its outer reference, so all of them mutate the same
        // shared state.
        passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));

        // Repeats the focus listener's steps on a tap, so a tap applies them even when no focus
        // change occurs.
        final class PasswordClickListener implements View.OnClickListener, Runnable {
            private KeyboardView outer;

            PasswordClickListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onClick(View view) {

                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Text To Gray
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.passwordField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.passwordField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Password
                outer.focusedField = 1;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Posts this click listener's own run(), which performs the same scroll as the
                    // focus listener's.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Password No Editable
                outer.passwordField.setEnabled(false);
                // Leaves the password field as the only disabled field, matching the focus
                // listener's state.
                outer.cvv2Field.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        passwordField.setOnClickListener(new PasswordClickListener(this));

        // CVV2 counterpart of the password focus listener. It highlights CVV2 and sets
        // focusedField to 2, so onClick sends digits to CVV2.
        final class CvvFocusListener implements OnFocusChangeListener, Runnable {
            private KeyboardView outer;

            CvvFocusListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // Resets the password, year and month colors so only CVV2 stays highlighted.
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.cvv2Field.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To CVV2
                outer.focusedField = 2;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Posts the scroll only while autoScroll is on. setKeyboardForCTC suppresses
                    // it without affecting the recoloring or enabling.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editables
                outer.cvv2Field.setEnabled(false);
                // CVV2 is disabled while it is active. The password field is re-enabled here, so
                // it can be tapped again.
                outer.passwordField.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // This runs when onClick moves focus from the password field to CVV2 with requestFocus,
        // which is how focusedField becomes 2 without a tap.
        cvv2Field.setOnFocusChangeListener(new CvvFocusListener(this));

        // Tap version of the CVV2 activation, with the same steps as CvvFocusListener.
        final class CvvClickListener implements View.OnClickListener, Runnable {
            private KeyboardView outer;

            CvvClickListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onClick(View view) {
                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // The same three fields are grayed as in the CVV2 focus listener.
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Other Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.cvv2Field.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.cvv2Field.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To CVV2
                outer.focusedField = 2;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Posts this listener's own run() for the bottom scroll.
                    ScrollHolder.scrollView.post(this);

                }

                //Set No Editables
                outer.cvv2Field.setEnabled(false);
                // Enables the three other fields so the user can leave CVV2 with a tap.
                outer.passwordField.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Registers the CVV2 tap handler.
        cvv2Field.setOnClickListener(new CvvClickListener(this));

        // Year counterpart. It sets focusedField to 3, which is also reached when onClick moves
        // focus on from a completed month.
        final class YearFocusListener implements OnFocusChangeListener, Runnable {
            private KeyboardView outer;

            YearFocusListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // Grays the password, CVV2 and month fields so only the year field stays
                // highlighted.
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Other Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.yearField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.yearField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Year
                outer.focusedField = 3;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Same deferred bottom scroll, guarded by autoScroll.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editable
                outer.yearField.setEnabled(false);
                // Only the year field is left disabled.
                outer.cvv2Field.setEnabled(true);
                outer.passwordField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Fires when the month case in onClick moves focus to the year field.
        yearField.setOnFocusChangeListener(new YearFocusListener(this));

        // Tap version of the year activation.
        final class YearClickListener implements View.OnClickListener, Runnable {
            private KeyboardView outer;

            YearClickListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onClick(View view) {
                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // Grays the same three fields as YearFocusListener.
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));
                outer.monthField.setHintTextColor(Color.parseColor("#616161"));

                //Set Other Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.monthField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.yearField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.yearField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Year
                outer.focusedField = 3;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Posts this listener's own scroll runnable.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editable
                outer.yearField.setEnabled(false);
                // Re-enables the other three fields so the user can switch away from the year
                // field.
                outer.cvv2Field.setEnabled(true);
                outer.passwordField.setEnabled(true);
                outer.monthField.setEnabled(true);

            }

            @Override
            public final void run() {

                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Registers the year tap handler.
        yearField.setOnClickListener(new YearClickListener(this));

        // Month counterpart. It sets focusedField to 4 and is reached when CVV2 reaches its length
        // in onClick.
        final class MonthFocusListener implements OnFocusChangeListener, Runnable {
            private KeyboardView outer;

            MonthFocusListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // Grays the password, year and CVV2 hints so only the month field is highlighted.
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));

                //Set Other Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.monthField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.monthField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Month
                outer.focusedField = 4;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Deferred bottom scroll, skipped when autoScroll is false.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editables
                outer.monthField.setEnabled(false);
                // Only the month field is left disabled.
                outer.cvv2Field.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.passwordField.setEnabled(true);

            }

            @Override
            public final void run() {
                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Registers the month focus handler.
        monthField.setOnFocusChangeListener(new MonthFocusListener(this));

        // Tap version of the month activation.
        final class MonthClickListener implements View.OnClickListener, Runnable {
            private KeyboardView outer;

            MonthClickListener(KeyboardView outer) {
                this.outer = outer;
            }

            @Override
            public final void onClick(View view) {

                //Show Keyboard
                outer.keyboard.setVisibility(View.VISIBLE);

                //Set Other Hint To Gray
                outer.passwordField.setHintTextColor(Color.parseColor("#616161"));
                // The same fields are grayed as in MonthFocusListener.
                outer.yearField.setHintTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setHintTextColor(Color.parseColor("#616161"));

                //Set Other Text To Gray
                outer.passwordField.setTextColor(Color.parseColor("#616161"));
                outer.cvv2Field.setTextColor(Color.parseColor("#616161"));
                outer.yearField.setTextColor(Color.parseColor("#616161"));

                //Set Current Hint To Blue
                outer.monthField.setHintTextColor(Color.parseColor("#039BE5"));

                //Set Current Text To Blue
                outer.monthField.setTextColor(Color.parseColor("#039BE5"));

                //Set Focus To Month
                outer.focusedField = 4;

                //Check for AutoScroll
                if (outer.autoScroll) {

                    // Posts this listener's own scroll runnable.
                    ScrollHolder.scrollView.post(this);

                }

                //Set Editables
                outer.monthField.setEnabled(false);
                // Re-enables CVV2, year and password so the user can move off the month field.
                outer.cvv2Field.setEnabled(true);
                outer.yearField.setEnabled(true);
                outer.passwordField.setEnabled(true);

            }

            /**
             * Same bottom scroll as the other seven listeners.
             */
            @Override

            public final void run() {
                //Scroll View
                ScrollHolder.scrollView.scrollTo(0, ScrollHolder.scrollView.getBottom());

            }
        }
        // Registers the month tap handler.
        monthField.setOnClickListener(new MonthClickListener(this));

        //Initial KEYS
        findViewById(AppResources.ViewIds.t9_key_0).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_0)).setText(digits.get(0).toString());
        // Each digit key uses this view as its click listener, so every press reaches onClick,
        // which dispatches on the key's view id. Each label comes from the same digits index that
        // onClick appends.
        findViewById(AppResources.ViewIds.t9_key_1).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_1)).setText(digits.get(1).toString());
        findViewById(AppResources.ViewIds.t9_key_2).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_2)).setText(digits.get(2).toString());
        findViewById(AppResources.ViewIds.t9_key_3).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_3)).setText(digits.get(3).toString());
        findViewById(AppResources.ViewIds.t9_key_4).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_4)).setText(digits.get(4).toString());
        findViewById(AppResources.ViewIds.t9_key_5).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_5)).setText(digits.get(5).toString());
        findViewById(AppResources.ViewIds.t9_key_6).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_6)).setText(digits.get(6).toString());
        findViewById(AppResources.ViewIds.t9_key_7).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_7)).setText(digits.get(7).toString());
        findViewById(AppResources.ViewIds.t9_key_8).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_8)).setText(digits.get(8).toString());
        findViewById(AppResources.ViewIds.t9_key_9).setOnClickListener(this);
        ((TextView) findViewById(AppResources.ViewIds.t9_key_9)).setText(digits.get(9).toString());

        // Clear and backspace get a listener but no label here, so their text comes from the
        // inflated layout.
        findViewById(AppResources.ViewIds.t9_key_clear).setOnClickListener(this);
        findViewById(AppResources.ViewIds.t9_key_backspace).setOnClickListener(this);
    }

    /**
     * Handles key presses for the focused field: Password, CVV2, Year and
     * Month.
     */

    @Override
    public void onClick(View view) {
        // Holds the field's Editable for the backspace branch, where the text is edited in place.
        Editable eb;
        int id;

        // focusedField picks the target field. A value of 0 matches no case, so presses are
        // ignored until a field listener has run.
        switch (focusedField) {
            case 1:
                // The key's id is compared against the keypad ids. A view with any other id falls
                // through every branch except the length check.
                id = view.getId();
                // Digit keys append digits.get(n) to the end of the text, whatever the cursor
                // position.
                if (id == AppResources.ViewIds.t9_key_0) {
                    passwordField.append(digits.get(0).toString());
                } else if (id == AppResources.ViewIds.t9_key_1) {
                    passwordField.append(digits.get(1).toString());
                } else if (id == AppResources.ViewIds.t9_key_2) {
                    passwordField.append(digits.get(2).toString());
                } else if (id == AppResources.ViewIds.t9_key_3) {
                    passwordField.append(digits.get(3).toString());
                } else if (id == AppResources.ViewIds.t9_key_4) {
                    passwordField.append(digits.get(4).toString());
                } else if (id == AppResources.ViewIds.t9_key_5) {
                    passwordField.append(digits.get(5).toString());
                } else if (id == AppResources.ViewIds.t9_key_6) {
                    passwordField.append(digits.get(6).toString());
                } else if (id == AppResources.ViewIds.t9_key_7) {
                    passwordField.append(digits.get(7).toString());
                } else if (id == AppResources.ViewIds.t9_key_8) {
                    passwordField.append(digits.get(8).toString());
                } else if (id == AppResources.ViewIds.t9_key_9) {
                    passwordField.append(digits.get(9).toString());
                }

                // A second if-chain handles the non-digit keys. Any id matches at most one branch
                // across both chains.
                if (id == AppResources.ViewIds.t9_key_clear) {
                    // setText(null) leaves the field showing empty text.
                    passwordField.setText(null);
                } else if (id == AppResources.ViewIds.t9_key_backspace) {
                    // Backspace removes the final character through the Editable, for example
                    // turning "1234" into "123".
                    eb = passwordField.getText();
                    int len = eb.length();
                    // The length guard makes backspace on an empty field a no-op instead of
                    // calling delete(-1, 0).
                    if (len > 0) {
                        eb.delete(len - 1, len);
                    }
                }

                // Auto-advance is checked only for keys other than clear and backspace, so
                // deleting never moves focus.
                if (id != AppResources.ViewIds.t9_key_backspace
                        && id != AppResources.ViewIds.t9_key_clear) {
                    // Length above 12 means focus moves when the 13th digit arrives: 12 digits
                    // stay here, and the 13th press calls requestFocus on CVV2. If CVV2 has been
                    // hidden with hideFields, it cannot take focus, and digits keep going to the
                    // password field.
                    if (passwordField.getText().length() > 12) {
                        cvv2Field.requestFocus();
                    }
                }
                // Without break, a password press would fall into the CVV2 case and append a
                // second digit there.
                break;
            // Same digit, clear and backspace handling as the password case, applied to cvv2Field.
            case 2:
                id = view.getId();
                if (id == AppResources.ViewIds.t9_key_0) {
                    cvv2Field.append(digits.get(0).toString());
                } else if (id == AppResources.ViewIds.t9_key_1) {
                    cvv2Field.append(digits.get(1).toString());
                } else if (id == AppResources.ViewIds.t9_key_2) {
                    cvv2Field.append(digits.get(2).toString());
                } else if (id == AppResources.ViewIds.t9_key_3) {
                    cvv2Field.append(digits.get(3).toString());
                } else if (id == AppResources.ViewIds.t9_key_4) {
                    cvv2Field.append(digits.get(4).toString());
                } else if (id == AppResources.ViewIds.t9_key_5) {
                    cvv2Field.append(digits.get(5).toString());
                } else if (id == AppResources.ViewIds.t9_key_6) {
                    cvv2Field.append(digits.get(6).toString());
                } else if (id == AppResources.ViewIds.t9_key_7) {
                    cvv2Field.append(digits.get(7).toString());
                } else if (id == AppResources.ViewIds.t9_key_8) {
                    cvv2Field.append(digits.get(8).toString());
                } else if (id == AppResources.ViewIds.t9_key_9) {
                    cvv2Field.append(digits.get(9).toString());
                }

                // Clearing CVV2 does not move focus back to the password field.
                if (id == AppResources.ViewIds.t9_key_clear) {
                    cvv2Field.setText(null);
                } else if (id == AppResources.ViewIds.t9_key_backspace) {
                    // Same guarded last-character delete as the password branch.
                    eb = cvv2Field.getText();
                    int len = eb.length();
                    if (len > 0) {
                        eb.delete(len - 1, len);
                    }
                }

                if (id != AppResources.ViewIds.t9_key_backspace
                        && id != AppResources.ViewIds.t9_key_clear) {
                    // Advances after the fourth character: "123" stays, and the next digit makes
                    // "1234" and moves focus.
                    if (cvv2Field.getText().length() > 3) {
                        // CVV2 hands over to the month field, not the year. The card flow is
                        // password, then CVV2, then month, then year.
                        monthField.requestFocus();
                    }
                }
                // Ends the CVV2 case so a press is not also applied to the year field.
                break;
            // The year case has no length check. Digits keep appending and focus stays put, making
            // this the last field in the sequence.
            case 3:
                id = view.getId();
                if (id == AppResources.ViewIds.t9_key_0) {
                    yearField.append(digits.get(0).toString());
                } else if (id == AppResources.ViewIds.t9_key_1) {
                    yearField.append(digits.get(1).toString());
                } else if (id == AppResources.ViewIds.t9_key_2) {
                    yearField.append(digits.get(2).toString());
                } else if (id == AppResources.ViewIds.t9_key_3) {
                    yearField.append(digits.get(3).toString());
                } else if (id == AppResources.ViewIds.t9_key_4) {
                    yearField.append(digits.get(4).toString());
                } else if (id == AppResources.ViewIds.t9_key_5) {
                    yearField.append(digits.get(5).toString());
                } else if (id == AppResources.ViewIds.t9_key_6) {
                    yearField.append(digits.get(6).toString());
                } else if (id == AppResources.ViewIds.t9_key_7) {
                    yearField.append(digits.get(7).toString());
                } else if (id == AppResources.ViewIds.t9_key_8) {
                    yearField.append(digits.get(8).toString());
                } else if (id == AppResources.ViewIds.t9_key_9) {
                    yearField.append(digits.get(9).toString());
                }

                if (id == AppResources.ViewIds.t9_key_clear) {
                    yearField.setText(null);
                } else if (id == AppResources.ViewIds.t9_key_backspace) {
                    // Same guarded backspace on the year text.
                    eb = yearField.getText();
                    int len = eb.length();
                    if (len > 0) {
                        eb.delete(len - 1, len);
                    }
                }

                // Leaves the switch after the year case so a press is not also applied to the
                // month field.
                break;
            // Month entry follows the same pattern and ends with an advance to the year field.
            case 4:
                id = view.getId();
                if (id == AppResources.ViewIds.t9_key_0) {
                    monthField.append(digits.get(0).toString());
                } else if (id == AppResources.ViewIds.t9_key_1) {
                    monthField.append(digits.get(1).toString());
                } else if (id == AppResources.ViewIds.t9_key_2) {
                    monthField.append(digits.get(2).toString());
                } else if (id == AppResources.ViewIds.t9_key_3) {
                    monthField.append(digits.get(3).toString());
                } else if (id == AppResources.ViewIds.t9_key_4) {
                    monthField.append(digits.get(4).toString());
                } else if (id == AppResources.ViewIds.t9_key_5) {
                    monthField.append(digits.get(5).toString());
                } else if (id == AppResources.ViewIds.t9_key_6) {
                    monthField.append(digits.get(6).toString());
                } else if (id == AppResources.ViewIds.t9_key_7) {
                    monthField.append(digits.get(7).toString());
                } else if (id == AppResources.ViewIds.t9_key_8) {
                    monthField.append(digits.get(8).toString());
                } else if (id == AppResources.ViewIds.t9_key_9) {
                    monthField.append(digits.get(9).toString());
                }

                if (id == AppResources.ViewIds.t9_key_clear) {
                    // Clears the month without moving focus.
                    monthField.setText(null);
                } else if (id == AppResources.ViewIds.t9_key_backspace) {
                    eb = monthField.getText();
                    int len = eb.length();
                    if (len > 0) {
                        eb.delete(len - 1, len);
                    }
                }

                if (id != AppResources.ViewIds.t9_key_backspace
                        && id != AppResources.ViewIds.t9_key_clear) {
                    // Advances once the text is longer than 1: typing "0" then "7" gives "07", and
                    // focus moves to the year field.
                    if (monthField.getText().length() > 1) {
                        // The year field's focus listener then sets focusedField to 3.
                        yearField.requestFocus();
                    }
                }
                // Ends the month case.
                break;
        }
    }

    //Get Password From Password Screen
    public final String getPassword() {

        // Returns the current text as a String; an empty field gives "".
        return passwordField.getText().toString();

    }

    //Get Card CVV2
    public final String getCvv2() {

        // Returns the CVV2 text exactly as typed, with no length check.
        return cvv2Field.getText().toString();

    }

    //Get Card Year
    public final String getYear() {

        // Returns whatever the year field holds, including text set through setYearF.
        return yearField.getText().toString();

    }

    //Get Card Month
    public final String getMonth() {

        // Returns the month text as typed or as set through setMonthF.
        return monthField.getText().toString();

    }

    //Clear Password
    public final void clearPassword() {

        // Empties the password field only. focusedField and the colors are left as they are.
        passwordField.setText("");

    }

    //Set Year Text
    public void setYearF(String year) {

        // Replaces the year text directly, with no length check and no focus change.
        yearField.setText(year);

    }

    //Set Month Text
    public void setMonthF(String month) {
        // Replaces the month text. Unlike typing, it does not trigger the move to the year field.
        monthField.setText(month);
    }

    //Hide Keyboard
    public final void hideKeyboard() {

        //Hide Keyboard
        keyboard.setVisibility(GONE);

        //Enable Editables
        passwordField.setEnabled(true);
        // Re-enables all four fields, including the active one. focusedField is kept, so key
        // presses still route to that field if the keyboard is shown again.
        cvv2Field.setEnabled(true);
        yearField.setEnabled(true);
        monthField.setEnabled(true);

    }

    /**
     * Only switches off autoScroll. The listeners still show the keypad, recolor the fields and
     * set focusedField.
     */
    public void setKeyboardForCTC() {

        autoScroll = false;

    }

    //Hide Card Fields
    public final void hideFields() {

        //Hide Other Fields
        cvv2Field.setVisibility(GONE);
        // The password field stays visible. The separator is hidden along with the date fields it
        // sits between.
        yearField.setVisibility(GONE);
        monthField.setVisibility(GONE);
        separator.setVisibility(GONE);

    }

    //Show Card Fields
    public final void showFields() {

        //Show Other Fields
        cvv2Field.setVisibility(VISIBLE);
        yearField.setVisibility(VISIBLE);
        monthField.setVisibility(VISIBLE);
        // Restores all four at once, which keeps CVV2's visibility in step with the rest of the
        // group.
        separator.setVisibility(VISIBLE);

    }

    //Is Card Fields Visible
    public final Boolean isFieldsVisible() {

        //Check CVV Field
        if (cvv2Field.getVisibility() == View.VISIBLE) {

            // The boxed Boolean result is based on cvv2Field alone. It reflects the group only
            // while visibility is changed through hideFields and showFields, and INVISIBLE counts
            // as not visible.
            return true;

        } else {

            return false;

        }
    }

    //Stop Animation
    public final void stopAnimation() {

        // Clears a running animation on the password field only; the other fields are not touched.
        passwordField.clearAnimation();

    }

    //Show Keyboard
    public final void showKeyboard() {

        // Shows the keypad without changing focusedField, so presses go to whichever field was
        // last activated.
        keyboard.setVisibility(VISIBLE);

        //Disable Editables
        passwordField.setEnabled(false);
        // Unlike the listeners, this disables every field, including the inactive ones, so none of
        // them can be tapped to switch targets until hideKeyboard re-enables them.
        cvv2Field.setEnabled(false);
        yearField.setEnabled(false);
        // The month field is disabled as well, so no field remains enabled after this call.
        monthField.setEnabled(false);

    }
}
