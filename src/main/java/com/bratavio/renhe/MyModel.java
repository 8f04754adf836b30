/*
 * Fetches the questionnaire over Retrofit and reports the outcome to an MCallback. The request is
 * enqueued, so it runs off the calling thread. Retrofit's callbacks then hand the caller one of
 * two results. onSuccess receives the whole BaseCommenBean when a body arrives. onFailed runs on a
 * transport failure or an empty body.
 */
package com.bratavio.renhe;

import com.bratavio.renhe.api.ApiManager;
import com.bratavio.renhe.main.MainActivity;
import com.bratavio.renhe.model.questionair.bean.GetQuestionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyModel {

    public void getQuestionnaire(final MCallback<GetQuestionBean> callback) {

      // The token is read from MainActivity's static field when the call is built, so it must be
      // set before this method runs.
      Call<BaseCommenBean<GetQuestionBean>>  call = ApiManager.getInstence().getWealthApi().getquestionnaire(MainActivity.token);
      call.enqueue(new Callback<BaseCommenBean<GetQuestionBean>>() {
            @Override
            public void onResponse(Call<BaseCommenBean<GetQuestionBean>> call, Response<BaseCommenBean<GetQuestionBean>> response) {
                // An HTTP error status has no body, and is a failure.
                if (response.body() == null) {
                    callback.onFailed();
                    return;
                }
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<BaseCommenBean<GetQuestionBean>> call, Throwable t) {
                // A network or parse failure is reported the same way as an empty body, with no
                // detail passed on.
                callback.onFailed();
            }
        });
    }

}
