/*
 * Holds the parsed result of a public-data request as a plain serializable bean. An outer envelope
 * carries the status code, message, success flag and optional total count, and wraps one nested
 * DataBean of wallet balances and fee settings. Every DataBean value is kept as a String, so any
 * arithmetic on balances, rates or ladder limits needs the caller to parse it first. Each method
 * only reads or writes a single field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/*
获取公共数据接口的信息实体类
 */
public class GetProfitPubDataInfo implements Serializable {


    /**
     * code	Int	可能的返回码和错误码，参考 业务错误码
     * message	String	请求结果描述
     * data	Object	请求结果
     * count	Int	总条数，当有分页时返回
     * success	boolean	请求是否成功
     */
    private int code;
    private String message;
    /**
     * Null on a new instance until setData runs. DataBean is a static nested class, so it can be
     * created without an enclosing envelope, and it is Serializable itself, so serializing the
     * envelope carries its contents too.
     */
    private DataBean data;
    /**
     * Primitive int, so it reads 0 rather than null when never set; a 0 here cannot be told apart
     * from a true zero total.
     */
    private int count;
    /**
     * Defaults to false, so an instance whose flag was never set reads as an unsuccessful request.
     */
    private boolean success;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The ladder settings come in four numbered pairs, an upper amount LadderN_Max with its rate
     * ladderN_rate; nothing here checks that the maxima ascend or that each max has a rate.
     */
    public static class DataBean implements Serializable {
        /**
         * available_balance : 10000
         * Ladder1_Max : 24
         * balance : 90000
         * safe_line : 123
         * rate : 23
         * Ladder3_Max : 11
         * freeze_amount : 203
         * ladder3_rate : 12
         * Ladder2_Max : 23
         * ladder1_rate : 1
         * rate_type : 1
         * Ladder4_Max : 34
         * ladder4_rate : 56
         * default_status : 1
         * single_num_amount : 100
         * ladder2_rate : 45
         * capping : 78
         * retain_amount : 100000
         */

        private String available_balance;			//可用余额
        /**
         * Field names copy the key spellings in the listing above, including capital L on
         * LadderN_Max and lowercase ladderN_rate, so changing a name's case stops it matching its
         * key.
         */
        private String Ladder1_Max;					//阶梯金额1
        private String ladder1_rate;				// 阶梯费率1
        private String balance;						// 钱包余额
        private String safe_line;					// 墊资总额度
        private String rate;						// 手续费率
        private String Ladder3_Max;					//阶梯金额3
        private String ladder3_rate;				//阶梯费率3
        private String freeze_amount;				//历史冻结账户
        private String Ladder2_Max;					//阶梯金额2
        private String ladder2_rate;				// 阶梯费率
        private String rate_type;					// 费率类型 --- 0：固定费率  1：阶梯费率
        private String Ladder4_Max;					//阶梯金额4
        private String ladder4_rate;				// 阶梯费率4
        private String default_status;				//当前费率---0:未设置 1:固定费率 2:阶梯费率
        private String single_num_amount;			//单笔提现额度
        private String capping;						//提现封顶费率
		private String retain_amount; 				//免费留存金额
		/**
		 * This and the two pre_adjust fields below match no key in the listing above; on a new
		 * instance all three are null.
		 */
		private String pre_freeze_amount;
		/**
		 * Declared without private, so classes in this package can reach it directly as well as
		 * through its accessors.
		 */
		String pre_adjust_account;

		String pre_adjust_account_isShow;

		public String getLadder2_Max() {
			return Ladder2_Max;
		}

		/**
		 * The parameter differs from the field only in case, so the bare assignment writes the
		 * field; renaming the parameter to Ladder2_Max without adding this. would turn it into a
		 * self-assignment. The other LadderN_Max setters rely on the same difference.
		 */
		public void setLadder2_Max(String ladder2_Max) {
			Ladder2_Max = ladder2_Max;
		}

		public String getLadder4_rate() {
			return ladder4_rate;
		}

		public void setLadder4_rate(String ladder4_rate) {
			this.ladder4_rate = ladder4_rate;
		}

		public String getLadder4_Max() {
			return Ladder4_Max;
		}

		public void setLadder4_Max(String ladder4_Max) {
			Ladder4_Max = ladder4_Max;
		}

		public String getDefault_status() {
			return default_status;
		}

		/**
		 * Per the field comments its codes are offset from rate_type's: fixed rate is 1 here but 0
		 * there, so the two strings cannot be compared directly.
		 */
		public void setDefault_status(String default_status) {
			this.default_status = default_status;
		}

		public String getSingle_num_amount() {
			return single_num_amount;
		}

		public void setSingle_num_amount(String single_num_amount) {
			this.single_num_amount = single_num_amount;
		}

		public String getCapping() {
			return capping;
		}

		public void setCapping(String capping) {
			this.capping = capping;
		}

		public String getLadder2_rate() {
			return ladder2_rate;
		}

		public void setLadder2_rate(String ladder2_rate) {
			this.ladder2_rate = ladder2_rate;
		}

		public String getAvailable_balance() {
			return available_balance;
		}

		public void setAvailable_balance(String available_balance) {
			this.available_balance = available_balance;
		}

		public String getRate_type() {
			return rate_type;
		}

		public void setRate_type(String rate_type) {
			this.rate_type = rate_type;
		}

		public String getLadder1_Max() {
			return Ladder1_Max;
		}

		public void setLadder1_Max(String ladder1_Max) {
			Ladder1_Max = ladder1_Max;
		}

		public String getRetain_amount() {
			return retain_amount;
		}

		public void setRetain_amount(String retain_amount) {
			this.retain_amount = retain_amount;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getSafe_line() {
			return safe_line;
		}

		public void setSafe_line(String safe_line) {
			this.safe_line = safe_line;
		}

		public String getLadder3_Max() {
			return Ladder3_Max;
		}

		public void setLadder3_Max(String ladder3_Max) {
			Ladder3_Max = ladder3_Max;
		}

		public String getRate() {
			return rate;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public String getLadder3_rate() {
			return ladder3_rate;
		}

		public void setLadder3_rate(String ladder3_rate) {
			this.ladder3_rate = ladder3_rate;
		}

		public String getLadder1_rate() {
			return ladder1_rate;
		}

		public void setLadder1_rate(String ladder1_rate) {
			this.ladder1_rate = ladder1_rate;
		}

		public String getFreeze_amount() {
			return freeze_amount;
		}

		public void setFreeze_amount(String freeze_amount) {
			this.freeze_amount = freeze_amount;
		}

		public String getPre_freeze_amount() {
			return pre_freeze_amount;
		}

		public void setPre_freeze_amount(String pre_freeze_amount) {
			this.pre_freeze_amount = pre_freeze_amount;
		}

		public String getPre_adjust_account_isShow() {
			return pre_adjust_account_isShow;
		}

		public void setPre_adjust_account_isShow(String pre_adjust_account_isShow) {
			this.pre_adjust_account_isShow = pre_adjust_account_isShow;
		}

		public String getPre_adjust_account() {
			return pre_adjust_account;
		}

		public void setPre_adjust_account(String pre_adjust_account) {
			this.pre_adjust_account = pre_adjust_account;
		}
	}
}
