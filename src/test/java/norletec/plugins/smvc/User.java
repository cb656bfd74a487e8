/*
 * JPA entity on t_user for the data-access tests, with a generated int id, a name and an age.
 */
package norletec.plugins.smvc;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "t_user")
public class User {
	/**
	 * Filled in on save; the tests use the value that save returns as this id.
	 */
	@Id
	@GeneratedValue
	private int id;
	private String name;
	private int age;

	public User() {
	}

	public User(String name, int age) {
		this.name = name;
		this.age = age;
	}

	/** For list4Props with TransformerHelper.getTF(User.class, int.class, String.class). */
	public User(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
