package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.uc.paysdk.common.SdkConfig;
import cn.uc.paysdk.common.crypto.StringCodec;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * 从assets目录读取加密秘钥配置数据
 * 
 * 
 */
public class KeyConfigLoader {
	public static interface KeyCallback {
		void onPrivateKey(String key);
		void onPublicKey(String key);
	}

	/** sdk key资源文件名称 */
	private final static String PAY_IMAGE_PATH = "UCPaySDK/pay.png";
	/** test 目录 **/
	private final static String TEST_IMAGE_PATH = "UCPaySDK/test.png";
	/** 密钥集合名称 **/
	private final static String PRI_KEY_TAG = "PRI";
	private final static String PUB_KEY_TAG = "PUB";

	/**
	 * 读取KEY数据
	 * 
	 * @param context
	 * @param callback
	 * @throws Exception
	 *             读取密钥文件失败
	 */
	public static boolean loadKeys(Context context, KeyCallback callback)
			throws Exception {

		// 打开文件流
		InputStream is;
		if (SdkConfig.testMode) {
			is = context.getAssets().open(TEST_IMAGE_PATH);
		} else {
			is = context.getAssets().open(PAY_IMAGE_PATH);
		}
		DataInputStream dis = new DataInputStream(is);
		try {
			// 秘钥文件文件校验码
			byte[] randomCorruptedBuffer = new byte[16];
			dis.read(randomCorruptedBuffer);
		
			// 校验键值长度 标识
			dis.readShort();

			int len = dis.available();
			byte[] byteKeysArray = new byte[len]; // 存储key值的buffer
			if (dis.read(byteKeysArray) != len) {
				throw new RuntimeException("读取密钥文件失败->" + PAY_IMAGE_PATH + "  加密数据长度错误!");
			}
			// 解密
			String keyValues = StringCodec.decryptBytes(byteKeysArray);
			// 设置新的key值
			return parseKeyValues(keyValues, callback);
		} finally {
			dis.close();
		}
	}

	/**
	 * 设置Key的值
	 * 
	 * @param keyValuesString
	 *            key key=value,key=value ...
	 * @return
	 */
	private static synchronized boolean parseKeyValues(String keyValuesString,
			KeyCallback callback) {
		String[] keyValues = keyValuesString.split(",");
		for (String s : keyValues) {
			String[] keyValue = s.split("=", 2);
			if (2 != keyValue.length || TextUtils.isEmpty(keyValue[0])
					|| TextUtils.isEmpty(keyValue[1]))
				continue;
			String key = keyValue[0].trim();
			String value = keyValue[1].trim();
			// 单个解密
			value = decryptValue(value);
			if (TextUtils.isEmpty(value)) {
				throw new RuntimeException("配置项" + key + "读取失败!");
			} else {
				if (PRI_KEY_TAG.equals(key)) {
					callback.onPrivateKey(value);
				} else if (PUB_KEY_TAG.equals(key)) {
					callback.onPublicKey(value);
				}
			}
		}
		return true;
	}

	private static String decryptValue(String value) {
		String newString;
		try {
			byte[] bytes = Base64.decode(value, Base64.DEFAULT);
			newString = StringCodec.decryptString(new String(bytes),
					StringCodec.DEFAULT_KEY);
		} catch (Exception e) {
			throw new RuntimeException("解密密钥失败");
		}
		return newString;
	}
}
