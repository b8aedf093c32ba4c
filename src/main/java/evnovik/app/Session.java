package evnovik.app;

import java.util.List;

public interface Session {

	void setConfig(SessionConfig config);

	void setPassword(String password);

	void setUser(String user);

	String getToken();

	void close();

	List<ItemData> getFiles();
}
