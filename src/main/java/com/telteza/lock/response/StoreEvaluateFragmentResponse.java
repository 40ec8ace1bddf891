/*
 * Describes the reply for a store's evaluation page, nested as response → Data → EvaluateList →
 * Evaluate, so reaching the entries takes getList().getRows().getRows(). Data pairs one page of
 * entries with store-wide figures: a star score and counts of all and good evaluations. Each
 * Evaluate carries one entry's text, up to three picture strings, the writer's name and picture,
 * and its own counters. Every nested type is a non-static inner class, so an instance can only be
 * built through an instance of this response, and StoreGoodEvaluateResponse reuses Evaluate
 * through this outer type.
 */
package com.telteza.lock.response;

import com.telteza.lock.model.CommonResp;

import java.io.Serializable;
import java.util.List;

public class StoreEvaluateFragmentResponse extends CommonResp implements Serializable {
	private static final long serialVersionUID = -2424452762514410092L;
	/**
	 * Holds a single Data object, not a collection, despite its name; null until setList is
	 * called.
	 */
	private Data 	list;
	
	public void setList(Data list) {
		this.list = list;
	}

	public Data getList() {
		return list;
	}



	public class Data implements Serializable{
		/**
		 * A wrapper, not a list: the evaluation entries sit one level further down, in
		 * EvaluateList.rows.
		 */
		private EvaluateList rows;
		private double businessStar;
		private int totalAssessNum;
		private int goodAssessNum;
		public void setRows(EvaluateList rows) {
			this.rows = rows;
		}


		public EvaluateList getRows() {
			return rows;
		}
		public void setBusinessStar(double businessStar) {
			this.businessStar = businessStar;
		}

		public double getBusinessStar() {
			return businessStar;
		}

		public void setTotalAssessNum(int totalAssessNum) {
			this.totalAssessNum = totalAssessNum;
		}

		public int getTotalAssessNum() {
			return totalAssessNum;
		}

		public void setGoodAssessNum(int goodAssessNum) {
			this.goodAssessNum = goodAssessNum;
		}
		public int getGoodAssessNum() {
			return goodAssessNum;
		}
	}

	public class EvaluateList implements Serializable{
		private List<Evaluate> rows;
		/**
		 * Set on its own and never checked against rows.size(), so the two may differ, for
		 * instance a total of 40 with 10 rows.
		 */
		private int total;
		public void setRows(List<Evaluate> rows) {
			this.rows = rows;
		}
		
		public List<Evaluate> getRows() {
			return rows;
		}
		
		public void setTotal(int total) {
			this.total = total;
		}
		
		public int getTotal() {
			return total;
		}
	}
	
	public class Evaluate implements Serializable{
		private	long	assessId;
		private	String	assess;
		/**
		 * The three pictures are kept in separate fields assessPic1 to assessPic3 rather than a
		 * list, so each slot is read and written on its own.
		 */
		private String assessPic1;
		private	int		scanNum;
		private	String	headPic;
		private	String assessPic3;
		private	String	assessPic2;
		private	int		goodAssessNum;
		private	double itemStar;
		private String created;
		private String nickName;
		private int orderType;
		private int totalAssessNum;
		public void setOrderType(int orderType) {
			this.orderType = orderType;
		}


		public int getOrderType() {
			return orderType;
		}


		public void setNickName(String nickName) {
			this.nickName = nickName;
		}


		public String getNickName() {
			return nickName;
		}


		public void setCreated(String created) {
			this.created = created;
		}


		public String getCreated() {
			return created;
		}


		/**
		 * Declared between methods but still an ordinary field of Evaluate, and independent of
		 * goodAssessNum.
		 */
		private	int		goodNum;
		public void setItemStar(double itemStar) {
			this.itemStar = itemStar;
		}
		
		public double getItemStar() {
			return itemStar;
		}
		
		public void setGoodAssessNum(int goodAssessNum) {
			this.goodAssessNum = goodAssessNum;
		}
		
		public int getGoodAssessNum() {
			return goodAssessNum;
		}
		public void setAssessPic2(String assessPic2) {
			this.assessPic2 = assessPic2;
		}
		
		public String getAssessPic2() {
			return assessPic2;
		}
		public void setAssessPic3(String assessPic3) {
			this.assessPic3 = assessPic3;
		}

		public String getAssessPic3() {
			return assessPic3;
		}

		public void setHeadPic(String headPic) {
			this.headPic = headPic;
		}
		
		public String getHeadPic() {
			return headPic;
		}

		public void setAssessPic1(String assessPic1) {
			this.assessPic1 = assessPic1;
		}
		
		public String getAssessPic1() {
			return assessPic1;
		}

		public void setScanNum(int scanNum) {
			this.scanNum = scanNum;
		}
		
		public int getScanNum() {
			return scanNum;
		}

		public void setAssess(String assess) {
			this.assess = assess;
		}
		
		public String getAssess() {
			return assess;
		}

		public void setTotalAssessNum(int totalAssessNum) {
			this.totalAssessNum = totalAssessNum;
		}
		
		public int getTotalAssessNum() {
			return totalAssessNum;
		}

		public void setAssessId(long assessId) {
			this.assessId = assessId;
		}
		
		public long getAssessId() {
			return assessId;
		}

		public void setGoodNum(int goodNum) {
			this.goodNum = goodNum;
		}
		
		public int getGoodNum() {
			return goodNum;
		}
	}
}
