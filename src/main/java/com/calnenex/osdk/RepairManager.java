/*
 * Repairs cached recordings loaded from an ItemStore on a background thread. Each item waiting to
 * be parsed has its MED part files read to fill in serial number, name, sample rate and data
 * length. Each parsed item with an error code below 41 is then archived under the base path.
 * Archive failures get error code 42, and after the pass every item with an error code of 41 or
 * more has its folder deleted and its store record removed. The item list is loaded once in the
 * constructor and shared with the worker, which runs while the running flag is true; stop clears
 * that flag.
 */
package com.calnenex.osdk;

import com.ecg.med.MedFiles;
import com.ecg.med.MedHeader;
import com.ecg.med.MedReader;
import com.ecg.med.error.CorruptDataException;
import com.ecg.med.error.InvalidFileException;
import com.ecg.med.error.UnsupportedVersionException;
import com.calnenex.archive.ItemArchiver;
import com.calnenex.cache.CacheItem;
import com.calnenex.cache.ItemPart;
import com.calnenex.cache.ItemStore;
import com.calnenex.cache.ItemUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RepairManager
{
  /**
   * Values stored in CacheItem.status: the repair steps move items from STATUS_PENDING_PARSE (11)
   * to STATUS_PARSED (12), and findUploaded selects STATUS_UPLOADED (22).
   */
  public static final int STATUS_NEW = 10;
  public static final int STATUS_PENDING_PARSE = 11;
  public static final int STATUS_PARSED = 12;
  public static final int STATUS_UPLOADING = 21;
  public static final int STATUS_UPLOADED = 22;
  String basePath;
  /**
   * Shared with the worker, which checks it before each item; the worker never clears it on
   * finishing, so it stays true until stop is called.
   */
  AtomicBoolean running = new AtomicBoolean(false);
  /**
   * Snapshot taken once from ItemStore.loadAll; store.delete calls made here do not remove entries
   * from this list.
   */
  ArrayList items;
  ItemStore store = null;
  private SessionStore config;
  /**
   * One runnable reused by every thread this manager starts; it reads items, store, basePath and
   * the running flag from this manager.
   */
  Runnable workerTask = new RepairRunnable(this);
  private Thread workerThread;

  /**
   * The result of getRecordInfo is discarded. The worker starts only when the store returned at
   * least one item, so an empty store creates no thread.
   */
  public RepairManager(String paramString, ItemStore paramItemStore, SessionStore paramSessionStore)
  {
    this.store = paramItemStore;
    this.basePath = paramString;
    this.config = paramSessionStore;
    paramSessionStore.getRecordInfo();
    this.items = paramItemStore.loadAll();
    if ((this.items.size() > 0) && (!this.running.get()))
    {
      this.running.set(true);
      this.workerThread = new Thread(this.workerTask,"Repair");
      this.workerThread.start();
    }
  }

  /**
   * Runs the store query with the given string and keeps only items whose status equals
   * STATUS_UPLOADED; returns a new list, empty when nothing matches.
   */
  private ArrayList findUploaded(String paramString)
  {
    ArrayList localArrayList1 = this.store.query(paramString);
    ArrayList localArrayList2 = new ArrayList();
    Iterator localIterator = localArrayList1.iterator();
    while (localIterator.hasNext())
    {
      CacheItem localCacheItem = (CacheItem)localIterator.next();
      if (localCacheItem.status == STATUS_UPLOADED)
        localArrayList2.add(localCacheItem);
    }
    return localArrayList2;
  }

  private static AtomicBoolean runningOf(RepairManager paramRepairManager)
  {
    return paramRepairManager.running;
  }

  /**
   * Creates the directory and any missing parents when absent; the mkdirs result is ignored, so
   * the returned File may still not exist.
   */
  private static File ensureDir(String paramString)
  {
    File localFile = new File(paramString);
    if (!localFile.exists())
      localFile.mkdirs();
    return localFile;
  }

  /**
   * Starts a thread only when the flag is false. Because a finished pass leaves the flag true,
   * this does nothing until stop has cleared it.
   */
  private void startWorker()
  {
    if (!this.running.get())
    {
      this.running.set(true);
      this.workerThread = new Thread(this.workerTask,"Repair");
      this.workerThread.start();
    }
  }

  /**
   * Static form of the worker's two phases: first parse and archive each item, then remove every
   * failed one.
   */
  private static void runRepairSteps(RepairManager paramRepairManager)
  {
    Iterator localIterator = paramRepairManager.items.iterator();
    while (localIterator.hasNext())
    {
      CacheItem localCacheItem1 = (CacheItem)localIterator.next();
      // Checked per item, so stop takes effect between items; the removal phase below still runs
      // after this break.
      if (!paramRepairManager.running.get())
        break;
      if (localCacheItem1 != null)
      {
        // Parsing comes first so that an item reaching STATUS_PARSED is archived in the same step.
        // Example: status 11 with error 0 parses to status 12, and since 0 < 41 it is archived.
        if (localCacheItem1.status == STATUS_PENDING_PARSE)
        {
          paramRepairManager.parseItem(localCacheItem1);
          paramRepairManager.store.update(localCacheItem1);
        }
        if ((localCacheItem1.errorCode < 41) && (localCacheItem1.status == STATUS_PARSED))
          paramRepairManager.archiveItem(localCacheItem1);
      }
      // One-second pause after each item, null or not. An interrupt is only printed; catching it
      // clears the interrupt status, so the loop continues and only the flag ends it.
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    // Failures are gathered after the whole pass, so items given error 42 by archiveItem during
    // this pass are removed too.
    ArrayList localArrayList1 = new ArrayList();
    Iterator localIterator2 = paramRepairManager.items.iterator();
    while (localIterator2.hasNext())
    {
      CacheItem localCacheItem2 = (CacheItem)localIterator2.next();
      if (localCacheItem2.errorCode >= 41)
        localArrayList1.add(localCacheItem2);
    }
    Iterator localIterator1 = localArrayList1.iterator();
    while (localIterator1.hasNext())
    {
      CacheItem localCacheItem = (CacheItem)localIterator1.next();
      if (localCacheItem.errorCode >= 41)
      {
        // Only the failed item's own folder is removed.
        File localFile = new File(localCacheItem.directoryPath(paramRepairManager.basePath));
        // Creating a missing folder lets deleteRecursively find it and return true, so the store
        // record is deleted whether or not the folder existed.
        if (!localFile.exists())
          localFile.mkdirs();
        boolean bool = paramRepairManager.deleteRecursively(localFile);
        if (bool)
          paramRepairManager.store.delete(localCacheItem.id);
      }
    }
  }

  /**
   * Instance form of the same two phases as runRepairSteps.
   */
  private void repairAll()
  {
    Iterator localIterator = this.items.iterator();
    while (localIterator.hasNext())
    {
      CacheItem localCacheItem1 = (CacheItem)localIterator.next();
      if (!this.running.get())
        break;
      if (localCacheItem1 != null)
      {
        if (localCacheItem1.status == STATUS_PENDING_PARSE)
        {
          parseItem(localCacheItem1);
          this.store.update(localCacheItem1);
        }
        if ((localCacheItem1.errorCode < 41) && (localCacheItem1.status == STATUS_PARSED))
          archiveItem(localCacheItem1);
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
    ArrayList localArrayList1 = new ArrayList();
    Iterator localIterator2 = this.items.iterator();
    while (localIterator2.hasNext())
    {
      CacheItem localCacheItem2 = (CacheItem)localIterator2.next();
      if (localCacheItem2.errorCode >= 41)
        localArrayList1.add(localCacheItem2);
    }
    Iterator localIterator1 = localArrayList1.iterator();
    while (localIterator1.hasNext())
    {
      CacheItem localCacheItem = (CacheItem)localIterator1.next();
      if (localCacheItem.errorCode >= 41)
      {
        File localFile = new File(localCacheItem.directoryPath(this.basePath));
        if (!localFile.exists())
          localFile.mkdirs();
        boolean bool = deleteRecursively(localFile);
        if (bool)
          this.store.delete(localCacheItem.id);
      }
    }
  }

  /**
   * Repairs a single item with the parse and archive steps written inline; a null item is ignored.
   */
  private void repairItem(CacheItem paramCacheItem)
  {
    if (paramCacheItem != null)
    {
      if (paramCacheItem.status == STATUS_PENDING_PARSE)
      {
        try
        {
          String str = new StringBuilder(String.valueOf(this.basePath)).append("/").append(paramCacheItem.name).append("/").toString();
          ArrayList localArrayList = paramCacheItem.parts;
          File[] arrayOfFile = new File[localArrayList.size() + 1];
          for (int j = 0; j < localArrayList.size(); j++)
          {
            arrayOfFile[(j + 1)] = new File(new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(j)).name).append("_main.MED").toString());
            MedFiles.check(new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(j)).name).append("_main.MED").toString());
            String string = new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(j)).name).append("_main.MED").toString();
            MedReader localMedReader = new MedReader();
            localMedReader.open(string);
            MedHeader localMedHeader = localMedReader.readHeader();
            paramCacheItem.serialNumber = ("" + localMedHeader.serialNumber);
            paramCacheItem.name = ItemUtil.formatTime(new StringBuilder(String.valueOf(localMedHeader.startTime)).toString(), 1);
            short s = localMedReader.sampleRate;
            long l = localMedReader.getDataLength();
            paramCacheItem.sampleRate = String.valueOf(s);
            paramCacheItem.dataLength = String.valueOf(l);
            paramCacheItem.status = STATUS_PARSED;
            localMedReader.close();
          }
        }
        catch (InvalidFileException localInvalidFileException)
        {
          localInvalidFileException.printStackTrace();
        }
        catch (UnsupportedVersionException localUnsupportedVersionException)
        {
          localUnsupportedVersionException.printStackTrace();
        }
        catch (CorruptDataException localCorruptDataException)
        {
          localCorruptDataException.printStackTrace();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
        // The item is saved whether parsing succeeded or not, so fields set from parts read before
        // an exception are stored.
        this.store.update(paramCacheItem);
        this.store.update(paramCacheItem);
      }
      if ((paramCacheItem.errorCode < 41) && (paramCacheItem.status == STATUS_PARSED) && (paramCacheItem != null))
      {
        int i;
        try
        {
          ItemArchiver.archive(paramCacheItem, new StringBuilder(String.valueOf(this.basePath)).append("/").toString());
          this.store.update(paramCacheItem);
          i = 1;
        }
        catch (InvalidFileException localInvalidFileException)
        {
          localInvalidFileException.printStackTrace();
          i = 0;
        }
        catch (UnsupportedVersionException localUnsupportedVersionException)
        {
          localUnsupportedVersionException.printStackTrace();
          i = 0;
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
          i = 0;
        }
        // Any caught archive failure sets error 42. Because 42 is at least 41, cleanupFailed or
        // cleanupItem will then delete this item's folder and record.
        if (i == 0)
        {
          paramCacheItem.errorCode = 42;
          this.store.update(paramCacheItem);
        }
      }
    }
  }

  /**
   * Null-safe: a null item yields null instead of a path.
   */
  private String getItemPath(CacheItem paramCacheItem)
  {
    if (paramCacheItem == null)
      return null;
    return paramCacheItem.itemPath(this.basePath);
  }

  /**
   * Runs only the removal phase over the loaded items.
   */
  private void cleanupFailed()
  {
    ArrayList localArrayList1 = this.items;
    ArrayList localArrayList2 = new ArrayList();
    Iterator localIterator = localArrayList1.iterator();
    while (localIterator.hasNext())
    {
      CacheItem localCacheItem = (CacheItem)localIterator.next();
      if (localCacheItem.errorCode >= 41)
        localArrayList2.add(localCacheItem);
    }
    Iterator localIterator2 = localArrayList2.iterator();
    while (localIterator2.hasNext())
    {
      CacheItem localCacheItem2 = (CacheItem)localIterator2.next();
      if (localCacheItem2.errorCode >= 41)
      {
        File localFile = new File(localCacheItem2.directoryPath(this.basePath));
        if (!localFile.exists())
          localFile.mkdirs();
        boolean bool = deleteRecursively(localFile);
        if (bool)
          this.store.delete(localCacheItem2.id);
      }
    }
  }

  /**
   * Runs only the parse and archive phase; failed items stay in the store until a removal phase
   * handles them.
   */
  private void processQueue()
  {
    Iterator localIterator1 = this.items.iterator();
    while (localIterator1.hasNext())
    {
      CacheItem localCacheItem1 = (CacheItem)localIterator1.next();
      if (!this.running.get())
        break;
      if (localCacheItem1 != null)
      {
        if (localCacheItem1.status == STATUS_PENDING_PARSE)
        {
          parseItem(localCacheItem1);
          this.store.update(localCacheItem1);
        }
        if ((localCacheItem1.errorCode < 41) && (localCacheItem1.status == STATUS_PARSED))
          archiveItem(localCacheItem1);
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
  }

  /**
   * Removes the folder and record of one item only when its error code is 41 or more; otherwise
   * nothing happens.
   */
  private void cleanupItem(CacheItem paramCacheItem)
  {
    if (paramCacheItem.errorCode >= 41)
    {
      File localFile = new File(paramCacheItem.directoryPath(this.basePath));
      if (!localFile.exists())
        localFile.mkdirs();
      boolean bool = deleteRecursively(localFile);
      if (bool)
      {
        this.store.delete(paramCacheItem.id);
        return;
      }
    }
  }

  private String getBasePath()
  {
    return this.basePath;
  }

  private String getItemDirectory(CacheItem paramCacheItem)
  {
    if (paramCacheItem == null)
      return null;
    return paramCacheItem.directoryPath(this.basePath);
  }

  private String getItemFile(CacheItem paramCacheItem)
  {
    if (paramCacheItem == null)
      return null;
    return paramCacheItem.filePath(this.basePath);
  }

  /**
   * Returns a new list of items with error code 41 or more; the items list itself is not changed.
   */
  private ArrayList collectFailed()
  {
    ArrayList localArrayList1 = this.items;
    ArrayList localArrayList2 = new ArrayList();
    Iterator localIterator = localArrayList1.iterator();
    while (localIterator.hasNext())
    {
      CacheItem localCacheItem = (CacheItem)localIterator.next();
      if (localCacheItem.errorCode >= 41)
        localArrayList2.add(localCacheItem);
    }
    return localArrayList2;
  }

  /**
   * Only clears the flag and drops the thread reference. The worker is neither joined nor
   * interrupted, so it finishes its current item, its sleep and the removal phase before exiting.
   */
  public final void stop()
  {
    this.running.set(false);
    this.workerThread = null;
  }

  /**
   * Reads basePath/name/<part>_main.MED for each part, checking the file with MedFiles before
   * opening it with a MedReader.
   */
  final void parseItem(CacheItem paramCacheItem)
  {
    try
    {
      // The folder path is fixed from the item's name before the loop because the loop overwrites
      // name with the formatted start time; later parts are still looked up in the original
      // folder.
      String str = new StringBuilder(String.valueOf(this.basePath)).append("/").append(paramCacheItem.name).append("/").toString();
      ArrayList localArrayList = paramCacheItem.parts;
      File[] arrayOfFile = new File[localArrayList.size() + 1];
      for (int i = 0; i < localArrayList.size(); i++)
      {
        arrayOfFile[(i + 1)] = new File(new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(i)).name).append("_main.MED").toString());
        MedFiles.check(new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(i)).name).append("_main.MED").toString());
        String string = new StringBuilder(String.valueOf(str)).append(((ItemPart)localArrayList.get(i)).name).append("_main.MED").toString();
        MedReader localMedReader = new MedReader();
        localMedReader.open(string);
        MedHeader localMedHeader = localMedReader.readHeader();
        // Every part overwrites these fields, so with several parts the last part read
        // successfully decides them.
        paramCacheItem.serialNumber = ("" + localMedHeader.serialNumber);
        paramCacheItem.name = ItemUtil.formatTime(new StringBuilder(String.valueOf(localMedHeader.startTime)).toString(), 1);
        short s = localMedReader.sampleRate;
        long l = localMedReader.getDataLength();
        paramCacheItem.sampleRate = String.valueOf(s);
        paramCacheItem.dataLength = String.valueOf(l);
        paramCacheItem.status = STATUS_PARSED;
        localMedReader.close();
      }
    }
    catch (InvalidFileException localInvalidFileException)
    {
      localInvalidFileException.printStackTrace();
    }
    catch (UnsupportedVersionException localUnsupportedVersionException)
    {
      localUnsupportedVersionException.printStackTrace();
    }
    catch (CorruptDataException localCorruptDataException)
    {
      localCorruptDataException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    // A caught exception skips the remaining parts. The item is still saved: status stays
    // STATUS_PENDING_PARSE if the first part failed, or STATUS_PARSED if an earlier part
    // succeeded.
    this.store.update(paramCacheItem);
  }

  /**
   * Depth-first: children are deleted before their directory so that it is empty when it is
   * deleted. Returns true whenever the path existed on entry, regardless of what File.delete
   * reported, and false only when it did not exist.
   */
  public final boolean deleteRecursively(File file) {
    if (file.exists()) {
      if (file.isFile()) {
        file.delete();
      } else if (file.isDirectory()) {
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
          deleteRecursively(files[i]);
        }
      }
      file.delete();
      return true;
    }
    return false;
  }

  /**
   * Archives into basePath plus "/" and saves the item on success. On InvalidFileException,
   * UnsupportedVersionException or IOException it sets errorCode 42 and saves that; other
   * exceptions reach the caller.
   */
  final void archiveItem(CacheItem paramCacheItem)
  {
    if (paramCacheItem != null)
    {
      int i;
      try
      {
        ItemArchiver.archive(paramCacheItem, new StringBuilder(String.valueOf(this.basePath)).append("/").toString());
        this.store.update(paramCacheItem);
        i = 1;
      }
      catch (InvalidFileException localInvalidFileException)
      {
        localInvalidFileException.printStackTrace();
        i = 0;
      }
      catch (UnsupportedVersionException localUnsupportedVersionException)
      {
        localUnsupportedVersionException.printStackTrace();
        i = 0;
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        i = 0;
      }
      if (i == 0)
      {
        paramCacheItem.errorCode = 42;
        this.store.update(paramCacheItem);
      }
    }
  }
}
