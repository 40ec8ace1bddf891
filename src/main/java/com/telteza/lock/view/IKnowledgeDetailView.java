package com.telteza.lock.view;

/**
 * 知识详情
 */

public interface IKnowledgeDetailView extends IBaseView {
}
