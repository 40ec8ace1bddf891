/*
 * Knowledge list view with loading callbacks; its one added method takes a list of Knowledge
 * models.
 */
package com.telteza.lock.view;

import com.telteza.lock.model.Knowledge;

import java.util.List;

public interface ISecureKnowledgeView extends IBaseView, ILoadingView {
    /**
     * 显示知识列表
     *
     * @param newKnowledgeList
     */
    void showKnowledgeList(List<Knowledge> newKnowledgeList);
}
