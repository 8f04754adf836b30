package com.bratavio.renhe.model.questionair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.renhe.R;
import com.bratavio.renhe.model.questionair.bean.Timubean;
import com.bratavio.renhe.utils.PublicParm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Questionnaire adapter: each row shows one question with its options as single choices. A
 * tapped option replaces the question's earlier choice in PublicParm, and the ticks are drawn
 * from what PublicParm holds.
 */
public class CepingAdapter extends RecyclerView.Adapter<CepingAdapter.ViewHolder> {
    private Context context;
    List<Timubean> list = new ArrayList<>();

    public CepingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ceping, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Timubean timubean = list.get(position);
        holder.question.setText((position + 1) + "、" + timubean.getQuestion());
        // The option rows are rebuilt on every bind, so a recycled row never keeps another
        // question's options.
        holder.answers.removeAllViews();
        if (timubean.getAnswers() == null) {
            return;
        }
        for (final Timubean.AnswerVo answerVo : timubean.getAnswers()) {
            View answerView = LayoutInflater.from(context).inflate(R.layout.item_ceping_answer, holder.answers, false);
            ImageView check = answerView.findViewById(R.id.iv_ceping_check);
            TextView text = answerView.findViewById(R.id.tv_ceping_answer);
            text.setText(answerVo.getAnswer());
            check.setImageResource(isChosen(answerVo) ? R.mipmap.img_check : R.mipmap.img_notcheck);
            answerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(answerVo);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
            holder.answers.addView(answerView);
        }
    }

    /**
     * True when PublicParm holds this option as its question's choice.
     */
    private boolean isChosen(Timubean.AnswerVo answerVo) {
        for (Timubean.AnswerVo chosen : PublicParm.getInstance().getAllKeys()) {
            if (chosen.getQuestionNo() == answerVo.getQuestionNo()
                    && TextUtils.equals(chosen.getAnswerNo(), answerVo.getAnswerNo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the option as its question's only choice. The stored choices are kept in question
     * order, because CepingActivity joins their answer numbers in list order when it submits.
     */
    private void choose(Timubean.AnswerVo answerVo) {
        PublicParm.getInstance().removeContains(answerVo.getQuestionNo());
        PublicParm.getInstance().addAnswer(answerVo);
        Collections.sort(PublicParm.getInstance().getAllKeys(), new Comparator<Timubean.AnswerVo>() {
            @Override
            public int compare(Timubean.AnswerVo a, Timubean.AnswerVo b) {
                return a.getQuestionNo() - b.getQuestionNo();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        LinearLayout answers;

        public ViewHolder(View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.tv_ceping_question);
            answers = itemView.findViewById(R.id.ll_ceping_answers);
        }
    }

    /**
     * Replaces the questions and redraws every row.
     */
    public void setdata(List<Timubean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
