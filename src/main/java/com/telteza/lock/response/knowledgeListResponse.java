package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;
import com.telteza.lock.model.Knowledge;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of Knowledge entries. The page wrapper travels in the field named list.
 */
public class knowledgeListResponse extends CommonResp implements Serializable{
    private static final long serialVersionUID = 162241240175623444L;
    private Row list;

    public void setList(Row list) {
        this.list = list;
    }

    public Row getList() {
        return list;
    }

    /**
     * rows holds one page, and total is a separate count not derived from rows.size(). Like the
     * other page wrappers here, this one implements Serializable itself.
     */
    public class Row implements Serializable{
        private static final long serialVersionUID = -3272430014887273831L;
        private List<Knowledge> rows;
        private int total;

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<Knowledge> rows) {
            this.rows = rows;
        }

        public List<Knowledge> getRows() {
            return rows;
        }
    }
}
