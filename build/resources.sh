#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of each AAR on the class path, compiles
# src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_,
# writes the AARs' R classes and tells Robolectric where the resources are.
set -eu
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars $t/aar-res $t/gen-res $t/generated-sources/r
mkdir -p $t/aars $t/aar-res $t/gen-res/values $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res -S $t/gen-res)
packages=()
for line in $(grep ':aar:' $t/aars.txt | sed 's/^ *//; s/ .*//'); do
  aar=${line##*:}; scope=$(echo "$line" | cut -d: -f5); name=$(basename "$aar" .aar)
  out=$t/classes; [ "$scope" = test ] && out=$t/test-classes
  unzip -qo "$aar" -d $t/aars/$name
  for jar in $t/aars/$name/classes.jar $t/aars/$name/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out
  done
  if [ -d $t/aars/$name/res ] && [ -s $t/aars/$name/R.txt ]; then
    cp -r $t/aars/$name/res $t/aar-res/$name
    sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/' $t/aar-res/$name/values*/*.xml
    res+=(-S $t/aar-res/$name)
    packages+=("$(grep -o 'package="[^"]*"' $t/aars/$name/AndroidManifest.xml | cut -d'"' -f2)")
  fi
done
# aapt1 wants type 0x01 to be attr or empty; the committed ids put attr at 0x03, so each type
# that public.xml does not pin gets one of its resources pinned at 0x30 and up.
n=48
{
  echo '<resources>'
  { ls -d $t/aar-res/*/* | sed 's#.*/##; s/-.*//' | grep -v values; \
    cat $t/aar-res/*/values*/*.xml | grep -oE '<(bool|integer) ' | tr -d '< '; } | sort -u | \
  while read type; do
    grep -q "type=\"$type\"" src/main/res/values/public.xml && continue
    name=$( (ls $t/aar-res/*/$type*/ 2>/dev/null | grep -v ':' | grep . ; \
             cat $t/aar-res/*/values*/*.xml | grep -oE "<$type name=\"[^\"]*\"" | cut -d'"' -f2) | head -1 | sed 's/\..*//')
    printf '<public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$type" "$name" $n
    n=$((n + 1))
  done
  echo '</resources>'
} > $t/gen-res/values/public_types.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
# Every pin in public.xml must be the id that the committed R.java gives.
committed=src/main/java/com/allavex/onethousandonegames/R.java
awk '/static final class/ {c=$5} /public static int [A-Za-z_0-9]+ = [0-9]+;/ {gsub(";", ""); print c "/" $4 "=" $6}' $committed | sort > $t/r-committed.txt
grep -o '<public [^>]*>' src/main/res/values/public.xml | \
  sed -E 's/.*type="([^"]*)" name="([^"]*)" id="(0x[0-9a-f]*)".*/\1 \2 \3/' | \
  while read type name id; do echo "$type/${name//./_}=$((id))"; done | sort > $t/r-pinned.txt
wrong=$(comm -13 $t/r-committed.txt $t/r-pinned.txt)
[ -z "$wrong" ] || { echo "public.xml pins ids that R.java does not give: $wrong" >&2; exit 1; }
rm $t/generated-sources/r/com/allavex/onethousandonegames/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.allavex.onethousandonegames
PROPS
