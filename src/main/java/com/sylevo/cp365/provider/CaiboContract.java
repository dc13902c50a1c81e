package com.sylevo.cp365.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class CaiboContract {
	public static final String AUTHORITY = "com.sylevo.o2o.didi_dazhen.demander.sqlite.provider";
	public static final String PATH_ACCOUNT = "accounts";
	
	public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);
	
	/**
	 * These names are also SQL column identifiers in CaiboDatabase, so renaming one changes the
	 * schema and needs a raised database version there.
	 */
	public interface AccountColumns extends BaseColumns {
		/**
		 * userid
		 */
		public static final String USERID = "user_id";
		
		/**
		 *昵称
		 */
		public static final String NICKNAME = "nick_name";

		/**
		 * 姓名
		 */
		public static final String USERNAME = "user_name";
		
		/**
		 * 手机号码
		 */
		public static final String USERMOBILE = "userMobile";
		
		/**
		 * 用户类型
		 */
		public static final String USERTYPE = "userType";
		
		/**
		 * 用户状态
		 */
		public static final String USERACCOUNTSTATUS = "userAccountStatus";
		
		/**
		 * 头像链接
		 */
		public static final String USERHEADPICURL = "userHeadPicUrl";
		
		/**
		 * 身份证号
		 */
		public static final String USERIDCARDNO = "userIdCardNo";
		
		/**
		 * 性别
		 */
		public static final String USERSEX = "userSex";
		
		public static final String USERSTATUS = "userStatus";
		
		/**
		 * 身高
		 */
		public static final String HEIGHT = "height";
		
		/**
		 * 体重
		 */
		public static final String WEIGHT = "weight";
		
		/**
		 * 真实姓名
		 */
		public static final String TRUENAME = "true_name";

		/**
		 * 登陆密码状态
		 */
		public static final String PASSWORDSTATUS="passwordStatus";

		/**
		 * The stored column text differs from the constant's name; existing rows are keyed by this
		 * exact string.
		 */
		public static final String EQUIPMENTFLAG="getEquipmentFlag";
	}
	
	public static class Accounts implements AccountColumns {
		/** The content:// style URL for this table. */
		public static final Uri CONTENT_URI  = BASE_URI.buildUpon()
				.appendPath(PATH_ACCOUNT).build();
		
		/** Returns the account id for the given Uri. */
		public static String getAccountId(Uri uri) {
			// Index 1 is the segment after "accounts", so ".../accounts/42" yields "42"; a URI
			// without that segment throws IndexOutOfBoundsException.
			return uri.getPathSegments().get(1);
		}
		
		/**
		 * The inverse of getAccountId: buildAccountUri("42") appends "42" after the accounts path.
		 */
		public static Uri buildAccountUri(String userid) {
			return CONTENT_URI.buildUpon().appendPath(userid).build();
		}
	}

	
}
