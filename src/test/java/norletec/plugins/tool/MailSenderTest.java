/*
 * Sends real mail through MailSender to a GreenMail SMTP server that the rule starts for each
 * test, then inspects what the server received. One send to two comma-separated addresses must
 * deliver an HTML message with subject, sender and body intact, and an unparsable address list
 * must make send return false with nothing delivered.
 */
package norletec.plugins.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.mail.internet.MimeMessage;

import norletec.plugins.tool.common.IMailUtil;
import norletec.plugins.tool.common.impl.MailSender;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailSenderTest {

	/** The test mail.properties points at this port. */
	@Rule
	public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	private IMailUtil mail = new MailSender();

	@Test
	public void sendsHtmlToEveryAddress() throws Exception {
		assertTrue(mail.send("a@localhost, b@localhost", "主题 Subject", "<b>你好</b>"));
		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail keeps one copy per recipient, so two addresses give two messages, and each
		// copy still lists both recipients.
		assertEquals(2, received.length);
		for (MimeMessage m : received) {
			assertEquals("主题 Subject", m.getSubject());
			assertEquals("tester@localhost", m.getFrom()[0].toString());
			assertTrue(m.getContentType().startsWith("text/html"));
			assertEquals("<b>你好</b>", m.getContent());
		}
		assertEquals("a@localhost", received[0].getAllRecipients()[0].toString());
		assertEquals(2, received[0].getAllRecipients().length);
	}

	@Test
	public void badAddressFails() {
		assertFalse(mail.send("not an @@ address", "s", "c"));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
