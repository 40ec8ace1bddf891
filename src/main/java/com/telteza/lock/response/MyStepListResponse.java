/*
 * Response for a paged list of items. The list field holds a Data page with a total and Step
 * entries, each carrying item id, title, picture, sales, good rate, and min and max price. Neither
 * this class nor its nested types implement Serializable, so writing them with ObjectOutputStream
 * throws NotSerializableException.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.util.List;

public class MyStepListResponse extends CommonResp {
    private Data list;

    public Data getList() {
        return list;
    }

    public void setList(Data list) {
        this.list = list;
    }

    /**
     * Inner and not static, so creating a Step needs an enclosing MyStepListResponse instance.
     */
    public class Step {
        /**
         * A long id, the same type as itemId in CommodityDetailResponse.Data.
         */
        private long itemId;
        private int sale;
        private double itemGoodRate;
        private String itemTitle;
        private String pic;
        /**
         * Max is declared before min, and nothing checks that itemMinPrice does not exceed
         * itemMaxPrice.
         */
        private double itemMaxPrice;
        private double itemMinPrice;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public double getItemGoodRate() {
            return itemGoodRate;
        }

        public void setItemGoodRate(double itemGoodRate) {
            this.itemGoodRate = itemGoodRate;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getItemMaxPrice() {
            return itemMaxPrice;
        }

        public void setItemMaxPrice(double itemMaxPrice) {
            this.itemMaxPrice = itemMaxPrice;
        }

        public double getItemMinPrice() {
            return itemMinPrice;
        }

        public void setItemMinPrice(double itemMinPrice) {
            this.itemMinPrice = itemMinPrice;
        }
    }

    /**
     * total is stored independently; nothing here ties it to rows.size().
     */
    public class Data {
        private int total;
        private List<Step> rows;

        public void setRows(List<Step> rows) {
            this.rows = rows;
        }

        public List<Step> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }
}
