/*
 * Holds one client's buddy records, keyed by record name, and named buddy variables, keyed by
 * variable name, each in a concurrent map, plus an online flag and a tag list. Online status draws
 * on two sources: the online field set through setOnlineFlag and the reserved online variable
 * written by setOnline, and checkOnline consults both. The nickname is likewise read from a
 * reserved variable. The list getters return new ArrayList copies of the map values.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientState
  implements BuddyRegistry
{
  public List<String> tags;
  public boolean online;
  public Map<String, BuddyVar> properties;
  public ClientContext owner;
  public Map<String, BuddyRecord> items;
  
  public ClientState(ClientContext paramClientContext)
  {
    this.owner = paramClientContext;
    this.items = new ConcurrentHashMap<>();
    this.properties = new ConcurrentHashMap<>();
    this.online = false;
  }
  
  @Override
  public List<BuddyRecord> getItems()
  {
    return new ArrayList<>(this.items.values());
  }
  
  @Override
  public void clearItems()
  {
    this.items.clear();
  }
  
  @Override
  public void addProperties(List<BuddyVar> paramList)
  {
    Iterator<BuddyVar> localIterator = paramList.iterator();
    while (localIterator.hasNext()) {
      putProperty(localIterator.next());
    }
  }
  
  @Override
  public BuddyRecord findItemById(int paramInt)
  {
    // A negative id returns null at once; otherwise a linear scan over the values returns the
    // first record with that id, or null when none matches.
    if (paramInt > -1)
    {
      Iterator<BuddyRecord> localIterator = this.items.values().iterator();
      BuddyRecord localBuddyRecord;
      do
      {
        if (!localIterator.hasNext()) {
          return null;
        }
        localBuddyRecord = localIterator.next();
      } while (localBuddyRecord.getId() != paramInt);
      return localBuddyRecord;
    }
    return null;
  }
  
  @Override
  public boolean checkOnline()
  {
    // The field can veto on its own: with online false the variable is never read.
    if (!this.online) {
      return false;
    }
    // Without an explicit online variable the state counts as online.
    BuddyVar localBuddyVar = getProperty("$__BV_ONLINE__");
    return localBuddyVar != null ? localBuddyVar.getBoolValue() : true;
  }
  
  @Override
  public boolean isOnline()
  {
    return this.online;
  }
  
  @Override
  public void setOnline(boolean paramBoolean)
  {
    // Changes only the reserved variable, not the field, so isOnline is unaffected while
    // checkOnline sees the new value.
    putProperty(new BuddyVar("$__BV_ONLINE__", Boolean.valueOf(paramBoolean)));
  }
  
  @Override
  public void addItem(BuddyRecord paramBuddyRecord)
  {
    // Keyed by name, so a record whose name already exists replaces the earlier one.
    this.items.put(paramBuddyRecord.getName(), paramBuddyRecord);
  }
  
  @Override
  public boolean hasItem(String paramString)
  {
    return this.items.containsKey(paramString);
  }
  
  @Override
  public BuddyRecord getItem(String paramString)
  {
    return this.items.get(paramString);
  }
  
  @Override
  public List<BuddyVar> getProperties()
  {
    return new ArrayList<>(this.properties.values());
  }
  
  @Override
  public String getNickname()
  {
    BuddyVar localBuddyVar = getProperty("$__BV_NICKNAME__");
    return localBuddyVar != null ? localBuddyVar.getStringValue() : null;
  }
  
  @Override
  public void setOnlineFlag(boolean paramBoolean)
  {
    this.online = paramBoolean;
  }
  
  @Override
  public BuddyRecord removeItem(String paramString)
  {
    // Looks up by the given key, then removes by the record's own name.
    BuddyRecord localBuddyRecord = getItem(paramString);
    if (localBuddyRecord != null) {
      this.items.remove(localBuddyRecord.getName());
    }
    return localBuddyRecord;
  }
  
  @Override
  public void setTags(List<String> paramList)
  {
    this.tags = paramList;
  }
  
  public BuddyVar getProperty(String paramString)
  {
    return this.properties.containsKey(paramString) ? this.properties.get(paramString) : null;
  }
  
  public void putProperty(BuddyVar paramBuddyVar)
  {
    this.properties.put(paramBuddyVar.getName(), paramBuddyVar);
  }
}
