/*
 * Sends one HTML mail per call over SMTP, building a new Session from mail.properties each time.
 * Any exception, from loading the settings to delivery, is printed and reported as false.
 */
package norletec.plugins.tool.common.impl;

import java.io.InputStream;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import norletec.plugins.tool.common.IMailUtil;

/**
 * 邮件发送：SMTP设置读取classpath下的mail.properties(mail.smtp.host、mail.smtp.port、mail.from)
 */
public class MailSender implements IMailUtil {

	@Override
	public boolean send(String toMails, String subject, String content) {
		try {
			Properties props = new Properties();
			InputStream in = MailSender.class.getResourceAsStream("/mail.properties");
			props.load(in);
			in.close();
			MimeMessage message = new MimeMessage(Session.getInstance(props));
			message.setFrom(new InternetAddress(props.getProperty("mail.from")));
			// 多个收件人以逗号分隔
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toMails));
			message.setSubject(subject, "UTF-8");
			// The body goes out as HTML with a UTF-8 charset, matching the UTF-8 subject.
			message.setContent(content, "text/html;charset=UTF-8");
			Transport.send(message);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
