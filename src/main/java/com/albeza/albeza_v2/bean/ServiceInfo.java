/*
 * Holds a result made of a numeric code, a count, a message, a success flag and one nested
 * DataBean. Apart from the example-image lookup in AddRequireItemBean.getTipImage, the classes
 * have only plain getters and setters. DataBean groups a status flag and five lists of nested bean
 * types, and MerTypeBean adds a second level of name/value pairs. Every class implements
 * Serializable, so the whole tree can travel as one serialized object. No serialVersionUID is
 * declared, so Java derives one from each class's structure, and adding, removing or retyping
 * members makes older serialized forms unreadable.
 */
package com.albeza.albeza_v2.bean;

import android.graphics.Bitmap;

import com.albeza.albeza_v2_yunsbhb.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Nothing links success, code and data to each other, so an instance may have success true with
 * data null, or the reverse, and callers must check each one.
 */
public class ServiceInfo implements Serializable {

	/**
	 * Primitive int, so it reads 0 when never set and cannot be told apart from a real code of 0.
	 */
	private int code;
	/**
	 * Also 0 by default, and nothing keeps it equal to the size of any list inside data.
	 */
	private int count;
	/**
	 * Null until setData runs, so chains such as getData().getServiceInfo() need a null check
	 * first.
	 */
	private DataBean data;
	private String message;
	/**
	 * False by default, so an instance built with the implicit constructor and never filled
	 * reports failure.
	 */
	private boolean success;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the stored DataBean itself, not a copy, so edits made through it change this object.
	 */
	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Container whose status flag and five lists are independent of each other; any list may be
	 * null or empty.
	 */
	public static class DataBean implements Serializable {

		/**
		 * Defaults to false when not set.
		 */
		private boolean status;
		/**
		 * Like the other four lists, null until its setter runs, so callers must handle both a
		 * null list and an empty one.
		 */
		private List<AddRequireItemBean> addRequireItem;
		private List<MerTypeBean> merType;
		private List<ServiceInfoBean> serviceInfo;
		private List<ServiceQuotaBean> serviceQuota;
		private List<ServiceRateBean> serviceRate;

		public boolean isStatus() {
			return status;
		}

		public void setStatus(boolean status) {
			this.status = status;
		}

		/**
		 * Hands back the list object that was set, so adding or removing through the result alters
		 * this DataBean.
		 */
		public List<AddRequireItemBean> getAddRequireItem() {
			return addRequireItem;
		}

		public void setAddRequireItem(List<AddRequireItemBean> addRequireItem) {
			this.addRequireItem = addRequireItem;
		}

		public List<MerTypeBean> getMerType() {
			return merType;
		}

		public void setMerType(List<MerTypeBean> merType) {
			this.merType = merType;
		}

		public List<ServiceInfoBean> getServiceInfo() {
			return serviceInfo;
		}

		public void setServiceInfo(List<ServiceInfoBean> serviceInfo) {
			this.serviceInfo = serviceInfo;
		}

		public List<ServiceQuotaBean> getServiceQuota() {
			return serviceQuota;
		}

		public void setServiceQuota(List<ServiceQuotaBean> serviceQuota) {
			this.serviceQuota = serviceQuota;
		}

		public List<ServiceRateBean> getServiceRate() {
			return serviceRate;
		}

		public void setServiceRate(List<ServiceRateBean> serviceRate) {
			this.serviceRate = serviceRate;
		}

		/**
		 * One required item with text fields that describe it and its check result, several
		 * separate slots for its content (bytes, a File, a path, a file name, a URL and a Bitmap)
		 * and an example-image resource id. No slot is filled from another; each one is set and
		 * read on its own.
		 */
		public static class AddRequireItemBean implements Serializable {

			private String checkMsg;
			private String checkStatus;
			private String exampleType;
			private String itemId;
			private String itemName;
			private String photo;
			private String photoAddress;
			private String remark;
			/**
			 * Stored by reference, so later writes to the caller's array show up here and in any
			 * later serialized form.
			 */
			private byte[] file;
			private String url;
			private String status;
			private File imgFile;
			/**
			 * The field and its accessors use the spelling filaName, and renaming it changes the
			 * serialized form.
			 */
			private String filaName;
			private String filePath;
			/**
			 * Android resource id, 0 by default. getTipImage replaces it for recognised item ids;
			 * for other ids it keeps whatever setTipImage last stored.
			 */
			private int tipImage;
			/**
			 * Bitmap is not Serializable, so the field is transient and is not carried when the
			 * bean is serialized; it reads as null on the receiving side.
			 */
			private transient Bitmap bitmap;

			public String getCheckMsg() {
				return checkMsg;
			}

			public void setCheckMsg(String checkMsg) {
				this.checkMsg = checkMsg;
			}

			public String getCheckStatus() {
				return checkStatus;
			}

			public void setCheckStatus(String checkStatus) {
				this.checkStatus = checkStatus;
			}

			public String getExampleType() {
				return exampleType;
			}

			public void setExampleType(String exampleType) {
				this.exampleType = exampleType;
			}

			public String getItemId() {
				return itemId;
			}

			public void setItemId(String itemId) {
				this.itemId = itemId;
			}

			public String getItemName() {
				return itemName;
			}

			public void setItemName(String itemName) {
				this.itemName = itemName;
			}

			public String getPhoto() {
				return photo;
			}

			public void setPhoto(String photo) {
				this.photo = photo;
			}

			public String getPhotoAddress() {
				return photoAddress;
			}

			public void setPhotoAddress(String photoAddress) {
				this.photoAddress = photoAddress;
			}

			public String getRemark() {
				return remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			/**
			 * Returns the same array that was stored, not a copy.
			 */
			public byte[] getFile() {
				return file;
			}

			public void setFile(byte[] file) {
				this.file = file;
			}

			public String getFilePath() {
				return filePath;
			}

			public void setFilePath(String filePath) {
				this.filePath = filePath;
			}

			// Picks the example image for the item; unknown ids keep the current value
			public int getTipImage() {
				// itemId must be non-null here because equals is called on it. Matching is exact,
				// so "08" or " 8" does not match "8".
				if (itemId.equals("8")) {
					tipImage = R.mipmap.scsfz;
				} else if (itemId.equals("9")) {
					tipImage = R.mipmap.frsfzzm;
				} else if (itemId.equals("10")) {
					tipImage = R.mipmap.frsfzfm;
				} else if (itemId.equals("11")) {
					tipImage = R.mipmap.yhkzm2;
				} else if (itemId.equals("12")) {
					tipImage = R.mipmap.yyzzsmj;
				} else if (itemId.equals("13")) {
					tipImage = R.mipmap.mtz2;
				} else if (itemId.equals("14")) {
					tipImage = R.mipmap.dnz2;
				} else if (itemId.equals("16")) {
					// Ids 8 through 14 and 16 are recognised; 15 and every other value pass
					// through all branches unchanged.
					tipImage = R.mipmap.htyz;
				}
				// Example: itemId "9" stores R.mipmap.frsfzzm into tipImage and returns it, while
				// itemId "15" returns the value left by setTipImage, or 0 if none was set. Because
				// the lookup writes the field, this getter changes state.
				return tipImage;
			}

			/**
			 * A value set here survives only for unrecognised ids; for itemId "8" the next
			 * getTipImage call overwrites it.
			 */
			public void setTipImage(int tipImage) {
				this.tipImage = tipImage;
			}

			public Bitmap getBitmap() {
				return bitmap;
			}

			public void setBitmap(Bitmap bitmap) {
				this.bitmap = bitmap;
			}

			public File getImgFile() {
				return imgFile;
			}

			public void setImgFile(File imgFile) {
				this.imgFile = imgFile;
			}

			public String getFilaName() {
				return filaName;
			}

			public void setFilaName(String filaName) {
				this.filaName = filaName;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}
		}

		/**
		 * One top-level entry as a sysName/sysValue pair, with its child pairs held in merMccType,
		 * giving a two-level list.
		 */
		public static class MerTypeBean implements Serializable {

			private String sysName;
			private String sysValue;
			/**
			 * Null until set, so the outer list can hold entries whose child list is null.
			 */
			private List<MerMccTypeBean> merMccType;

			public String getSysName() {
				return sysName;
			}

			public void setSysName(String sysName) {
				this.sysName = sysName;
			}

			public String getSysValue() {
				return sysValue;
			}

			public void setSysValue(String sysValue) {
				this.sysValue = sysValue;
			}

			public List<MerMccTypeBean> getMerMccType() {
				return merMccType;
			}

			public void setMerMccType(List<MerMccTypeBean> merMccType) {
				this.merMccType = merMccType;
			}

			/**
			 * Has the same two string fields as the outer type but no child list, so the structure
			 * stops at two levels.
			 */
			public static class MerMccTypeBean implements Serializable {

				private String sysName;
				private String sysValue;

				public String getSysName() {
					return sysName;
				}

				public void setSysName(String sysName) {
					this.sysName = sysName;
				}

				public String getSysValue() {
					return sysValue;
				}

				public void setSysValue(String sysValue) {
					this.sysValue = sysValue;
				}
			}
		}

		/**
		 * Describes one service using only String fields, including those that look like amounts,
		 * rates, flags or times, so any arithmetic or comparison needs the caller to parse them
		 * first.
		 */
		public static class ServiceInfoBean implements Serializable {

			private String bankCard;
			private String cashSubject;
			private String fixedQuota;
			private String fixedRate;
			private String hardwareIs;
			private String quotaCard;
			private String quotaHolidays;
			private String rateCard;
			private String rateHolidays;
			private String remark;
			/**
			 * ServiceQuotaBean and ServiceRateBean also carry a serviceId string. No code here
			 * links the three lists, so matching entries by id is left to callers.
			 */
			private String serviceId;
			private String serviceName;
			private String serviceStatus;
			private String serviceType;
			private String tradEnd;
			/**
			 * Start and end values are stored as given, and nothing checks their format or that
			 * start comes before end; the same holds for useStarttime and useEndtime.
			 */
			private String tradStart;
			private String useEndtime;
			private String useStarttime;
			private String tflag;

			public String getBankCard() {
				return bankCard;
			}

			public void setBankCard(String bankCard) {
				this.bankCard = bankCard;
			}

			public String getCashSubject() {
				return cashSubject;
			}

			public void setCashSubject(String cashSubject) {
				this.cashSubject = cashSubject;
			}

			public String getFixedQuota() {
				return fixedQuota;
			}

			public void setFixedQuota(String fixedQuota) {
				this.fixedQuota = fixedQuota;
			}

			public String getFixedRate() {
				return fixedRate;
			}

			public void setFixedRate(String fixedRate) {
				this.fixedRate = fixedRate;
			}

			public String getHardwareIs() {
				return hardwareIs;
			}

			public void setHardwareIs(String hardwareIs) {
				this.hardwareIs = hardwareIs;
			}

			public String getQuotaCard() {
				return quotaCard;
			}

			public void setQuotaCard(String quotaCard) {
				this.quotaCard = quotaCard;
			}

			public String getQuotaHolidays() {
				return quotaHolidays;
			}

			public void setQuotaHolidays(String quotaHolidays) {
				this.quotaHolidays = quotaHolidays;
			}

			public String getRateCard() {
				return rateCard;
			}

			public void setRateCard(String rateCard) {
				this.rateCard = rateCard;
			}

			public String getRateHolidays() {
				return rateHolidays;
			}

			public void setRateHolidays(String rateHolidays) {
				this.rateHolidays = rateHolidays;
			}

			public String getRemark() {
				return remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public String getServiceId() {
				return serviceId;
			}

			public void setServiceId(String serviceId) {
				this.serviceId = serviceId;
			}

			public String getServiceName() {
				return serviceName;
			}

			public void setServiceName(String serviceName) {
				this.serviceName = serviceName;
			}

			public String getServiceStatus() {
				return serviceStatus;
			}

			public void setServiceStatus(String serviceStatus) {
				this.serviceStatus = serviceStatus;
			}

			public String getServiceType() {
				return serviceType;
			}

			public void setServiceType(String serviceType) {
				this.serviceType = serviceType;
			}

			public String getTradEnd() {
				return tradEnd;
			}

			public void setTradEnd(String tradEnd) {
				this.tradEnd = tradEnd;
			}

			public String getTradStart() {
				return tradStart;
			}

			public void setTradStart(String tradStart) {
				this.tradStart = tradStart;
			}

			public String getUseEndtime() {
				return useEndtime;
			}

			public void setUseEndtime(String useEndtime) {
				this.useEndtime = useEndtime;
			}

			public String getUseStarttime() {
				return useStarttime;
			}

			public void setUseStarttime(String useStarttime) {
				this.useStarttime = useStarttime;
			}

			public String getTflag() {
				return tflag;
			}

			public void setTflag(String tflag) {
				this.tflag = tflag;
			}
		}

		/**
		 * Limits for one service, where id and isGlobal are ints and every other field is a String
		 * held exactly as set.
		 */
		public static class ServiceQuotaBean implements Serializable {

			private String agentNo;
			private String cardType;
			private String checkStatus;
			private String fixedQuota;
			private String holidaysMark;
			/**
			 * Reads 0 when never set.
			 */
			private int id;
			/**
			 * An int rather than a boolean, so any integer is accepted, and no value is checked
			 * here.
			 */
			private int isGlobal;
			private String lockStatus;
			private String serviceId;
			private String serviceName;
			/**
			 * This and the amount and count fields below it are plain strings with no range,
			 * ordering or numeric check.
			 */
			private String singleCountAmount;
			private String singleDayAmount;
			private String singleDaycardAmount;
			private String singleDaycardCount;
			private String singleMinAmount;

			public String getAgentNo() {
				return agentNo;
			}

			public void setAgentNo(String agentNo) {
				this.agentNo = agentNo;
			}

			public String getCardType() {
				return cardType;
			}

			public void setCardType(String cardType) {
				this.cardType = cardType;
			}

			public String getCheckStatus() {
				return checkStatus;
			}

			public void setCheckStatus(String checkStatus) {
				this.checkStatus = checkStatus;
			}

			public String getFixedQuota() {
				return fixedQuota;
			}

			public void setFixedQuota(String fixedQuota) {
				this.fixedQuota = fixedQuota;
			}

			public String getHolidaysMark() {
				return holidaysMark;
			}

			public void setHolidaysMark(String holidaysMark) {
				this.holidaysMark = holidaysMark;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getIsGlobal() {
				return isGlobal;
			}

			public void setIsGlobal(int isGlobal) {
				this.isGlobal = isGlobal;
			}

			public String getLockStatus() {
				return lockStatus;
			}

			public void setLockStatus(String lockStatus) {
				this.lockStatus = lockStatus;
			}

			public String getServiceId() {
				return serviceId;
			}

			public void setServiceId(String serviceId) {
				this.serviceId = serviceId;
			}

			public String getServiceName() {
				return serviceName;
			}

			public void setServiceName(String serviceName) {
				this.serviceName = serviceName;
			}

			public String getSingleCountAmount() {
				return singleCountAmount;
			}

			public void setSingleCountAmount(String singleCountAmount) {
				this.singleCountAmount = singleCountAmount;
			}

			public String getSingleDayAmount() {
				return singleDayAmount;
			}

			public void setSingleDayAmount(String singleDayAmount) {
				this.singleDayAmount = singleDayAmount;
			}

			public String getSingleDaycardAmount() {
				return singleDaycardAmount;
			}

			public void setSingleDaycardAmount(String singleDaycardAmount) {
				this.singleDaycardAmount = singleDaycardAmount;
			}

			public String getSingleDaycardCount() {
				return singleDaycardCount;
			}

			public void setSingleDaycardCount(String singleDaycardCount) {
				this.singleDaycardCount = singleDaycardCount;
			}

			public String getSingleMinAmount() {
				return singleMinAmount;
			}

			public void setSingleMinAmount(String singleMinAmount) {
				this.singleMinAmount = singleMinAmount;
			}
		}

		/**
		 * Rate settings for one service, all Strings except id and isGlobal; this class computes
		 * no rate or fee.
		 */
		public static class ServiceRateBean implements Serializable {

			private String agentNo;
			private String cardType;
			private String checkStatus;
			private String holidaysMark;
			private int id;
			private int isGlobal;
			private String lockStatus;
			private String rateType;
			private String serviceId;
			private String serviceName;
			private String singleNumAmount;
			/**
			 * Independent of the fixedRate field in ServiceInfoBean; nothing copies one to the
			 * other.
			 */
			private String fixedRate;
			private String rate;
			/**
			 * safeLine and capping are stored as given, with no link to rate or to the ladder
			 * values.
			 */
			private String  safeLine;
			private String  capping;
			/**
			 * Four ladder rate/max pairs. Nothing requires all of them to be set, or each max to
			 * exceed the one before it.
			 */
			private String  ladder1Rate;
			private String  ladder1Max;
			private String  ladder2Rate;
			private String  ladder2Max;
			private String  ladder3Rate;
			private String  ladder3Max;
			private String  ladder4Rate;
			private String  ladder4Max;

			public String getAgentNo() {
				return agentNo;
			}

			public void setAgentNo(String agentNo) {
				this.agentNo = agentNo;
			}

			public String getCardType() {
				return cardType;
			}

			public void setCardType(String cardType) {
				this.cardType = cardType;
			}

			public String getCheckStatus() {
				return checkStatus;
			}

			public void setCheckStatus(String checkStatus) {
				this.checkStatus = checkStatus;
			}

			public String getHolidaysMark() {
				return holidaysMark;
			}

			public void setHolidaysMark(String holidaysMark) {
				this.holidaysMark = holidaysMark;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getIsGlobal() {
				return isGlobal;
			}

			public void setIsGlobal(int isGlobal) {
				this.isGlobal = isGlobal;
			}

			public String getLockStatus() {
				return lockStatus;
			}

			public void setLockStatus(String lockStatus) {
				this.lockStatus = lockStatus;
			}

			public String getRateType() {
				return rateType;
			}

			public void setRateType(String rateType) {
				this.rateType = rateType;
			}

			public String getServiceId() {
				return serviceId;
			}

			public void setServiceId(String serviceId) {
				this.serviceId = serviceId;
			}

			public String getServiceName() {
				return serviceName;
			}

			public void setServiceName(String serviceName) {
				this.serviceName = serviceName;
			}

			public String getSingleNumAmount() {
				return singleNumAmount;
			}

			public void setSingleNumAmount(String singleNumAmount) {
				this.singleNumAmount = singleNumAmount;
			}

			public void setFixedRate(String fixedRate) {
				this.fixedRate = fixedRate;
			}

			public String getFixedRate() {
				return fixedRate;
			}

			public String getRate() {
				return rate;
			}

			public void setRate(String rate) {
				this.rate = rate;
			}

			public String getSafeLine() {
				return safeLine;
			}

			public void setSafeLine(String safeLine) {
				this.safeLine = safeLine;
			}

			public String getCapping() {
				return capping;
			}

			public void setCapping(String capping) {
				this.capping = capping;
			}

			public String getLadder1Rate() {
				return ladder1Rate;
			}

			public void setLadder1Rate(String ladder1Rate) {
				this.ladder1Rate = ladder1Rate;
			}

			public String getLadder1Max() {
				return ladder1Max;
			}

			public void setLadder1Max(String ladder1Max) {
				this.ladder1Max = ladder1Max;
			}

			public String getLadder2Rate() {
				return ladder2Rate;
			}

			public void setLadder2Rate(String ladder2Rate) {
				this.ladder2Rate = ladder2Rate;
			}

			public String getLadder2Max() {
				return ladder2Max;
			}

			public void setLadder2Max(String ladder2Max) {
				this.ladder2Max = ladder2Max;
			}

			public String getLadder3Rate() {
				return ladder3Rate;
			}

			public void setLadder3Rate(String ladder3Rate) {
				this.ladder3Rate = ladder3Rate;
			}

			public String getLadder3Max() {
				return ladder3Max;
			}

			public void setLadder3Max(String ladder3Max) {
				this.ladder3Max = ladder3Max;
			}

			public String getLadder4Rate() {
				return ladder4Rate;
			}

			public void setLadder4Rate(String ladder4Rate) {
				this.ladder4Rate = ladder4Rate;
			}

			public String getLadder4Max() {
				return ladder4Max;
			}

			public void setLadder4Max(String ladder4Max) {
				this.ladder4Max = ladder4Max;
			}
		}
	}
}
