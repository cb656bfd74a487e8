package norletec.plugins.tool.common;

/**
 * 邮件发送接口
 * */
public interface IMailUtil {
	/**
	 * 发送邮件:支持html格式
	 * 
	 * @param toMails 接收邮件
	 * @param subject 邮件主题
	 * @param content html邮件内容
	 * @return boolean
	 * */
	boolean send(String toMails, String subject, String content);
}
