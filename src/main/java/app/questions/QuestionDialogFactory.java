/*
 * Builds DialogConfig objects for the question-notification prompt. When the user is not notified,
 * the dialog offers to turn notifications on and uses a custom layout. Otherwise it offers to turn
 * them off, with plain yes/no labels and the default layout.
 */
package app.questions;

import android.view.View;

import com.lanravia.medal.R;

import dialog.DialogConfig;

public class QuestionDialogFactory {


    public static DialogConfig createDialogElement(View v, Boolean notified, int requestCode) {
        // notified is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if (!notified) {
            return buildDialog(v, requestCode,R.string.mdl_st_common_sentence_get_notified_of_questions_alert
                    ,R.string.mdl_st_common_sentence_question_of_day_dialog_yes_alert
                    ,R.string.mdl_st_common_sentence_question_of_day_dialog_no_alert
                    ,R.layout.m_q_p_sub_dialog);
        }
        else{
            return buildDialog(v, requestCode,R.string.mdl_st_common_sentence_get_notified_of_questions_off_alert
                    ,R.string.mdl_st_common_yes
                    ,R.string.mdl_st_common_no
                    ,-1);
        }
    }

    // layoutResId of -1 keeps the default dialog layout
    static DialogConfig buildDialog(View v, int requestCode, int message, int startButton, int endButton,int layoutResId) {

        // The title is left empty. The two buttons pass the same null and true arguments and
        // differ only in their label and trailing value, 1 for start and 2 for end.
        DialogConfig.Builder dialog = DialogConfig.builder()
                .title("")
                .message(v.getResources().getString(message))
                .startButton(DialogConfig.Button.create(v.getResources().getString(startButton),
                        null, null, true, 1))
                .endButton(DialogConfig.Button.create(v.getResources().getString(endButton)
                        , null, null, true, 2))
                .requestCode(requestCode);
        if(layoutResId!=-1){
            dialog.layoutResourceId(layoutResId);
        }
        return dialog.build();
    }


}
