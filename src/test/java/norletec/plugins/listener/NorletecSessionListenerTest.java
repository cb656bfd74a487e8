/*
 * Checks that the session listener records sessions when they are created and drops them when
 * destroyed. It observes this through the static NorletecSessionContext map. That map is shared,
 * so the two mock sessions must carry different ids, and destroying one must leave the other
 * findable.
 */
package norletec.plugins.listener;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.servlet.http.HttpSessionEvent;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class NorletecSessionListenerTest {

	@Test
	public void tracksLiveSessions() {
		NorletecSessionListener listener = new NorletecSessionListener();
		MockHttpSession one = new MockHttpSession();
		MockHttpSession two = new MockHttpSession();
		listener.sessionCreated(new HttpSessionEvent(one));
		listener.sessionCreated(new HttpSessionEvent(two));
		assertSame(one, NorletecSessionContext.getSession(one.getId()));
		assertSame(two, NorletecSessionContext.getSession(two.getId()));
		listener.sessionDestroyed(new HttpSessionEvent(one));
		assertNull(NorletecSessionContext.getSession(one.getId()));
		assertSame(two, NorletecSessionContext.getSession(two.getId()));
		listener.sessionDestroyed(new HttpSessionEvent(two));
		assertNull(NorletecSessionContext.getSession(two.getId()));
	}
}
