package com.brabeza.ui;

import ca.beq.util.win32.registry.RegistryKey;
import ca.beq.util.win32.registry.RootKey;

import java.io.File;

public class InstallLocator
{

    public InstallLocator()
    {
        File file = findInstallFile();
        if(file != null)
        {
            RegistryKey registrykey = openKey(file.getAbsolutePath());
            if(registrykey != null)
            {
                firstValue = readFirstValue(registrykey);
                secondValue = readSecondValue(registrykey);
            }
        }
    }

    private File findInstallFile()
    {
        String s = System.getenv(strings[13]);
        Messages.logInfo(strings[12] + s);
        File file;
        try
        {
            file = new File(s + strings[11] + strings[10]);
            PathValidator.validatePathEntries(file.getCanonicalPath());
        }
        catch(Exception ex)
        {
            file = new File("");
        }
        if(!file.exists())
            try
            {
                file = new File(s + strings[9] + strings[10]);
                PathValidator.validatePathEntries(file.getCanonicalPath());
            }
            catch(Exception ex)
            {
                file = new File("");
            }
        if(!file.exists())
        {
            file = null;
            Messages.logSevere(getClass().getName() + strings[8]);
        }
        return file;
    }

    private RegistryKey openKey(String s)
    {
        boolean flag = false;
        RegistryKey.initialize(s);
        RegistryKey registrykey = new RegistryKey(RootKey.HKEY_LOCAL_MACHINE, strings[1]);
        if(!registrykey.exists())
        {
            registrykey = null;
            flag = true;
        }
        if(flag)
            Messages.logSevere(getClass().getName() + strings[3] + strings[0] + strings[2]);
        return registrykey;
    }

    private String readFirstValue(RegistryKey registrykey)
    {
        String s = "";
        boolean flag = false;
        try
        {
            s = registrykey.getValue(strings[6]).getStringValue();
            if(!s.endsWith(File.separator))
                s = s + File.separator;
        }
        catch(Exception ex)
        {
            flag = true;
        }
        if(flag)
        {
            Messages.logSevere(getClass().getName() + strings[7] + strings[0] + strings[2]);
        }
        return s;
    }

    private String readSecondValue(RegistryKey registrykey)
    {
        String s = "";
        boolean flag = false;
        try
        {
            s = registrykey.getValue(strings[5]).getStringValue();
            if(!s.endsWith(File.separator))
                s = s + File.separator;
        }
        catch(Exception ex)
        {
            flag = true;
        }
        if(flag)
        {
            Messages.logInfo(getClass().getName() + strings[4] + strings[0] + strings[2]);
        }
        return s;
    }

    public String getFirstValue()
    {
        return firstValue;
    }

    public String getSecondValue()
    {
        return secondValue;
    }

    private String firstValue;
    private String secondValue;
    private static final String strings[];

    static 
    {
        // XOR-decodes the string table with a five-character repeating key
        String encoded[] = {
            "\\>^hxX:XpkK8Zro];^m"/* HKEY_LOCAL_MACHINE\ */, "G:]epU'^mef\u0014yT]u)KCH~\u0010xE\u0007B\u001c~FBf"/* SOFTWARE\Brabeza\Project Viewer */, "H"/* \ */, "4\u0016tDKpUu^S4\u001akTI4\u0001sT\u0007f\u0010|XT`\u0007b\u0011Lq\u000c;"/*  could not open the registry key  */, "4\u0007~PC4\u0001sT\u0007p\u0014oP\u0007r\u001awUBfU}CHyU"/*  read the data folder from  */, "P\u0014oPc}\u0007"/* DataDir */, "]\u001bhEFx\u0019_XU"/* InstallDir */, "4\u0016tDKpUu^S4\u0007~PC4\u0001sT\u0007f\u0010|XT`\u0007b\u0011Lq\u000c;"/*  could not read the registry key  */, "4\u0013tDIpUu^\u0007f\u0010|XT`\u0007b\u0011K}\u0017iPUm"/*  found no registry library */, "H&bBp[\"-\u0005{"/* \SysWOW64\ */, "~'~VNg\u0001iHlq\u000c5UKx"/* jRegistryKey.dll */, "H&bBSq\u0018(\u0003{"/* \System32\ */, "G\u000chEByU}^Kp\u0010i\u000b\u0007"/* System folder:  */, "G\u000chEBy't^S"/* SystemRoot */
        };
        String decoded[] = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++)
        {
            char chars[] = encoded[i].toCharArray();
            int length = chars.length;
            int j = 0;
            do
            {
                char c = chars[j];
                char key;
                switch(j % 5)
                {
                case 0:
                    key = '\024';
                    break;

                case 1:
                    key = 'u';
                    break;

                case 2:
                    key = '\033';
                    break;

                case 3:
                    key = '1';
                    break;

                default:
                    key = '\'';
                    break;
                }
                chars[j] = (char)(c ^ key);
            } while(++j < length);
            decoded[i] = (new String(chars)).intern();
        }
        strings = decoded;
    }
}
