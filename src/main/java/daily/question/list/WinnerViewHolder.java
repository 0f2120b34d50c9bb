/*
 * Binds a WinnerItem's Standing into a row. The three child views are looked up once in the
 * constructor. bind then writes the name and prize text and passes the image to
 * AppUtils.setImageBinder with a user placeholder.
 */
package daily.question.list;

import app.quiz.Standing;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public final class WinnerViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView winnerImageView;
    private RtlTextView winnerNameView;
    private RtlTextView winnerPrizeView;

    public WinnerViewHolder(@NonNull View itemView) {
        super(itemView);

        winnerNameView = itemView.findViewById(R.id.tv_winner_name);
        winnerPrizeView = itemView.findViewById(R.id.tv_winner_prize);
        winnerImageView = itemView.findViewById(R.id.iv_winner);

    }

    public void bind(ListItem listItem) {

        if (listItem instanceof WinnerItem) {

            final WinnerItem winnerItem = (WinnerItem) listItem;
            // The item must hold a non-null Standing, since name() is called on it directly.
            final Standing winner = winnerItem.getWinner();

            // TextUtils.isEmpty is true for both null and "", so a missing name or prize shows "-"
            // instead of a blank field.
            if (TextUtils.isEmpty(winner.name())) {
                if (winnerNameView != null) {
                    winnerNameView.setText("-");
                }
            }
            else {
                if (winnerNameView != null) {
                    winnerNameView.setText(winner.name());
                }
            }

            if (TextUtils.isEmpty(winner.prize())) {
                if (winnerPrizeView != null) {
                    winnerPrizeView.setText("-");
                }
            }
            else {
                if (winnerPrizeView != null) {
                    winnerPrizeView.setText(winner.prize());
                }
            }

            // The image, row view, target view and user placeholder are handed over as they are;
            // winner.image() is not checked here.
            AppUtils.setImageBinder(winner.image(), itemView, winnerImageView, AppServices.Placeholders.getUser(), 1);

        }

    }

}
