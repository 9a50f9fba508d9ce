package cn.uc.paysdk.common.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求uc支付服务需要的日志信息 JsonString, {tname:${thread_name}, traces:[{clz:${className},
 * func:${functionName}, time:${funcTime}, remark:${remark}}]}
 * 
 * 
 */
public final class TraceInfo extends JSONObject {

	/**
	 * 线程名称Key
	 */
	private final static String KEY_THREAD_NAME = "tname";
	/**
	 * 跟踪集合Key
	 */
	private final static String KEY_TRACES = "traces";

	/** 类名称key */
	private final static String KEY_CLZ = "clz";
	/** 函数名称key */
	private final static String KEY_FUNC = "func";
	/** 函数执行时间key */
	private final static String KEY_TIME = "time";
	/** 备注key */
	private final static String KEY_REMARK = "remark";

	/** 操作线程集合 */
	private final static HashMap<String, BoundedQueue<TraceInfo>> threadTraces = new HashMap<String, BoundedQueue<TraceInfo>>();

	/**
	 * 
	 * 构造函数 JSONObject.().
	 * 
	 */
	public TraceInfo() {
		super();
	}

	/**
	 * 
	 * 构造函数 JSONObject.(json).
	 * 
	 * @param json
	 * @throws JSONException
	 *             .
	 */
	public TraceInfo(String json) throws JSONException {
		super(json);
	}

	/**
	 * 添加一条key为name的跟踪记录
	 * 
	 * @param threadName
	 * @param opInfo
	 */
	public synchronized static void addTrace(String threadName, TraceInfo opInfo) {
		if (threadTraces.containsKey(threadName)) {
			threadTraces.get(threadName).add(opInfo);
		} else {
			BoundedQueue<TraceInfo> queue = new BoundedQueue<TraceInfo>(30);
			threadTraces.put(threadName, queue);
			queue.add(opInfo);
		}
	}

	/**
	 * 移除名称为name的跟踪记录
	 * 
	 * @param threadName
	 */
	public synchronized static void removeTrace(String threadName) {
		if (threadTraces.containsKey(threadName)) {
			threadTraces.get(threadName).clear();
			threadTraces.remove(threadName);
			Log.d("trace", "remove->[" + threadName + "]");
		}
	}

	/**
	 * 获取指定线程的操作信息List
	 * 
	 * @param threadName
	 * @return
	 */
	public synchronized static JSONObject takeTrace(String threadName) {
		BoundedQueue<TraceInfo> opInfos = threadTraces.get(threadName);
		JSONObject trace = new JSONObject();
		try {
			trace.put(TraceInfo.KEY_THREAD_NAME, threadName);
			JSONArray traceArray = new JSONArray();
			for (TraceInfo info : opInfos) {
				traceArray.put(info);
			}
			trace.put(TraceInfo.KEY_TRACES, traceArray);
			TraceInfo.removeTrace(threadName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return trace;
	}

	/**
	 * 获取包含所有操作信息的JSONArray
	 * 
	 * @return
	 */
	public synchronized static JSONArray takeAllTraces() {
		Iterator<Map.Entry<String, BoundedQueue<TraceInfo>>> iter = new ArrayList<Map.Entry<String, BoundedQueue<TraceInfo>>>(threadTraces
				.entrySet()).iterator();
		JSONArray traceArray = new JSONArray();
		while (iter.hasNext()) {
			Map.Entry<String, BoundedQueue<TraceInfo>> entry = iter.next();
			String key = entry.getKey();
			traceArray.put(takeTrace(key));
		}
		return traceArray;
	}

	/**
	 * 设置跟踪类名
	 * 
	 * @param clz
	 * @throws JSONException
	 */
	public void setClz(String clz) throws JSONException {
		this.put(KEY_CLZ, clz);
	}

	/**
	 * 设置跟踪函数
	 * 
	 * @param func
	 * @throws JSONException
	 */
	public void setFunc(String func) throws JSONException {
		this.put(KEY_FUNC, func);
	}

	/**
	 * 设置跟踪时间
	 * 
	 * @param time
	 * @throws JSONException
	 */
	public void setTime(String time) throws JSONException {
		this.put(KEY_TIME, time);
	}

	/**
	 * 设置跟踪记录
	 * 
	 * @param remark
	 * @throws JSONException
	 */
	public void setRemark(String remark) throws JSONException {
		this.put(KEY_REMARK, remark);
	}
}
