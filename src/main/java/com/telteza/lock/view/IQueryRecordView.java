/*
 * Query record view that receives a LockSmithResponse and has loading callbacks, but no
 * authorization-error callback.
 */
package com.telteza.lock.view;

import com.telteza.lock.response.LockSmithResponse;

public interface IQueryRecordView extends IBaseView,ILoadingView{

    void showQueryRecords(LockSmithResponse lockSmithResponse);
}
