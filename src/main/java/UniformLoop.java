/*
 * Builds the consistent-hash ring as a TreeMap from 32-bit positions to servers. Each server gets
 * a number of positions based on its total memory and current usage. Keys are hashed by taking
 * four bytes of their MD5 digest.
 */
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

//一致性哈西环
public class UniformLoop 
{
	private TreeMap<Long, Object> nodes=null;	//注意一下这个类型，貌似有点特别
	int i;
	int j;
	public int VIRTUAL_NUM = 1;

	/**
	 * @param serverlist 初始化映射环
	 */
	public void loopInit(SeverList serverlist)
	{
		nodes = new TreeMap<Long, Object>();
		i = 0;
		//建立映射环
		while (serverlist.getNext() != null) 
		{
			serverlist = serverlist.getNext();
			// VIRTUAL_NUM表示的是该服务器占用的虚拟服务器节点数--下面
			VIRTUAL_NUM = (serverlist.get_all_Memory()/512)*1 + (100-serverlist.rate_memory)/10;
			// 将此服务器复制VIRTUAL_NUM`个，重新进行hash映射
			for (int j = 0; j < VIRTUAL_NUM; j++) 
			{
				// Keys use the server's list index, not its name; if two keys hash alike, the
				// later put replaces the earlier server.
				nodes.put(hash(computeMd5("Host-" + i + "-NODE-" + j), 1),serverlist);
			}
			i++;
		}
		System.out.println(nodes);
	}

	public TreeMap<Long, Object> getHashnodes()
	{
		return nodes;
	}
	/**
	 * 通过算法计算该主机应该占有的哈希值
	 * 
	 * @param digest
	 * @param nTime
	 * @return
	 */
	public long hash(byte[] digest, int nTime)
	{
		// With nTime 1, digest bytes 4 to 7 are read with byte 7 as the highest, giving an
		// unsigned value from 0 to 2^32-1.
		long rv = ((long) (digest[3 + nTime * 4] & 0xFF) << 24)|((long) (digest[2 + nTime * 4] & 0xFF) << 16)
				| ((long) (digest[1 + nTime * 4] & 0xFF) << 8)
				| (digest[0 + nTime * 4] & 0xFF);
		return rv & 0xffffffffL; /* Truncate to 32-bits */
	}

	/**
	 * Get the md5 of the given key.
	 */
	public byte[] computeMd5(String k)
	{
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("MD5 not supported", e);
		}
		md5.reset();
		byte[] keyBytes = null;
		try {
			keyBytes = k.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Unknown string :" + k, e);
		}
		md5.update(keyBytes);
		return md5.digest();
	}
}
