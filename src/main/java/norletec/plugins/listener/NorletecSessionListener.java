package norletec.plugins.listener;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * 监听用户会话
 */
public class NorletecSessionListener implements HttpSessionListener{
	
	@Override
	public void sessionCreated(HttpSessionEvent httpSessionEvent) {
		// Every new session is handed to NorletecSessionContext so it can be tracked until the
		// container destroys it.
		NorletecSessionContext.AddSession(httpSessionEvent.getSession());
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
		HttpSession session = httpSessionEvent.getSession();
		// Removes the session from NorletecSessionContext so a destroyed session is not kept in the
		// context.
		NorletecSessionContext.DelSession(session);
	}
}
