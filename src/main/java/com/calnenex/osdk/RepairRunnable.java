/*
 * Worker body for the thread RepairManager starts. If the manager's running flag is set, it parses
 * and archives each loaded item with a one-second pause between items, then deletes the folder and
 * store record of every item whose error code is 41 or more.
 */
package com.calnenex.osdk;

import com.calnenex.cache.CacheItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class RepairRunnable implements Runnable
{
  /**
   * The manager whose items, store, basePath and running flag this worker reads and updates.
   */
  final RepairManager manager;

  RepairRunnable(RepairManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void run()
  {
    // Checked once on entry, so if stop ran before the thread began, nothing is done.
    if (this.manager.running.get())
    {
      RepairManager localRepairManager = this.manager;
      Iterator localIterator = localRepairManager.items.iterator();
      while (localIterator.hasNext())
      {
        CacheItem localCacheItem1 = (CacheItem)localIterator.next();
        // This per-item check lets stop end the first phase early, but the removal phase below
        // still runs.
        if (!localRepairManager.running.get())
          break;
        if (localCacheItem1 != null)
        {
          if (localCacheItem1.status == RepairManager.STATUS_PENDING_PARSE)
          {
            localRepairManager.parseItem(localCacheItem1);
            localRepairManager.store.update(localCacheItem1);
          }
          if ((localCacheItem1.errorCode < 41) && (localCacheItem1.status == RepairManager.STATUS_PARSED))
            localRepairManager.archiveItem(localCacheItem1);
        }
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
      // Collected after the first phase, so items marked 42 during it are included.
      ArrayList localArrayList = new ArrayList();
      Iterator localIterator2 = localRepairManager.items.iterator();
      while (localIterator2.hasNext())
      {
        CacheItem localCacheItem2 = (CacheItem)localIterator2.next();
        if (localCacheItem2.errorCode >= 41)
          localArrayList.add(localCacheItem2);
      }
      Iterator localIterator1 = localArrayList.iterator();
      while (localIterator1.hasNext())
      {
        CacheItem localCacheItem = (CacheItem)localIterator1.next();
        if (localCacheItem.errorCode >= 41)
        {
          File localFile = new File(localCacheItem.directoryPath(localRepairManager.basePath));
          if (!localFile.exists())
            localFile.mkdirs();
          if (localRepairManager.deleteRecursively(localFile))
            localRepairManager.store.delete(localCacheItem.id);
        }
      }
    }
  }
}
