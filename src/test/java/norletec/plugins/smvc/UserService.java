/*
 * Binds AbstractService to User and passes it the injected UserDAO through setDAO when Spring
 * calls the setter.
 */
package norletec.plugins.smvc;

import javax.annotation.Resource;

import norletec.plugins.smvc.service.imp.AbstractService;

import org.springframework.stereotype.Service;

@Service
public class UserService extends AbstractService<User> {

	@Resource
	public void setUserDAO(UserDAO userDAO) {
		setDAO(userDAO);
	}
}
