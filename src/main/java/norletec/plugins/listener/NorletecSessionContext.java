package norletec.plugins.listener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

/**
 * 保存当前存活的用户会话，按会话ID索引
 */
public class NorletecSessionContext {

	/**
	 * The container calls the listener from many threads, so the map is concurrent.
	 */
	private static Map<String, HttpSession> sessions = new ConcurrentHashMap<String, HttpSession>();

	/**
	 * A session whose ID is already held replaces the earlier entry.
	 */
	public static void AddSession(HttpSession session) {
		sessions.put(session.getId(), session);
	}

	/**
	 * Removing an ID that is not held does nothing.
	 */
	public static void DelSession(HttpSession session) {
		sessions.remove(session.getId());
	}

	/**
	 * 根据会话ID获取会话，已销毁的会话返回null
	 */
	public static HttpSession getSession(String sessionId) {
		// A null ID throws NullPointerException, since ConcurrentHashMap takes no null keys.
		return sessions.get(sessionId);
	}
}
